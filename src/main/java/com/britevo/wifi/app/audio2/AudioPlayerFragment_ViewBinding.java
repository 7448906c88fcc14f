/*
 * Connects an AudioPlayerFragment to the views of its layout. The constructor finds each required
 * view under a given root and casts it into the fragment's field. For the six clickable views it
 * also installs a debouncing listener that forwards to the fragment's single onViewClicked(View).
 * Those clickable views are kept here so that unbind can detach their listeners after clearing the
 * fragment's fields, and a binding may be unbound only once.
 */
package com.britevo.wifi.app.audio2;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;

public class AudioPlayerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private AudioPlayerFragment target;

    /**
     * Each of these fields holds a clickable view that got a listener in the constructor, kept
     * only so unbind can remove that listener; display-only views are not kept here.
     */
    private View view2131296352;
    private View view2131296351;
    private View view2131296380;
    private View view2131296401;
    private View view2131296341;
    private View view2131296357;

    /**
     * source must be the root view containing every id looked up here; a missing id or a view of
     * another type makes the lookup fail with the quoted description instead of leaving a field
     * null.
     */
    public AudioPlayerFragment_ViewBinding(final AudioPlayerFragment target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once as a plain View, then cast
        // for the field, then stored and given its listener.
        view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", ImageView.class);
        view2131296352 = view;
        // All six listeners call the same onViewClicked(View) with the clicked view, so the
        // fragment must tell the buttons apart by id; the debouncing base ignores a click that
        // arrives before it is re-enabled after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are looked up and type-checked in one call and get no listener.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", MyImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_doc, "field 'btnDoc' and method 'onViewClicked'");
        target.btnDoc = Utils.castView(view, R.id.btn_doc, "field 'btnDoc'", TextView.class);
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_play, "field 'cbPlay' and method 'onViewClicked'");
        // As a CheckBox, cbPlay toggles its own checked state on click; the listener only adds the
        // forward to onViewClicked.
        target.cbPlay = Utils.castView(view, R.id.cb_play, "field 'cbPlay'", CheckBox.class);
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The seek bar gets no listener here, so any seek handling has to be attached by the
        // fragment itself.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
        target.textAudioPos = Utils.findRequiredViewAsType(source, R.id.text_audio_pos, "field 'textAudioPos'", TextView.class);
        target.textAudioLength = Utils.findRequiredViewAsType(source, R.id.text_audio_length, "field 'textAudioLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_foward, "field 'btnFoward' and method 'onViewClicked'");
        target.btnFoward = Utils.castView(view, R.id.btn_foward, "field 'btnFoward'", ImageView.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing anything makes a
        // second call throw IllegalStateException instead of clearing twice.
        AudioPlayerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so they must not be used until a new
        // binding is made.
        target.btnDown = null;
        target.imageView = null;
        target.textTitle = null;
        target.btnDoc = null;
        target.btnShare = null;
        target.cbPlay = null;
        target.seekBar = null;
        target.textAudioPos = null;
        target.textAudioLength = null;
        target.btnBack = null;
        target.btnFoward = null;

        // Listeners come off before the references are dropped, so the views no longer hold
        // anonymous listeners that refer back to the fragment.
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
    }
}
