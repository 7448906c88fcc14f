/*
 * Connects a LectureRoomDetailActivity to its layout. The constructor finds ten required views
 * under a root view and stores them in the activity's fields. For the back, share and write
 * buttons it also installs a debouncing listener that passes the clicked view to
 * onViewClicked(View). Those three views are kept here so that unbind can remove their listeners
 * after clearing the activity's fields, and a binding can be unbound only once.
 */
package com.britevo.wifi.app.audio2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;

public class LectureRoomDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is caught.
     */
    private LectureRoomDetailActivity target;

    /**
     * The three clickable views, held only so unbind can detach their listeners.
     */
    private View view2131296341;
    private View view2131296380;
    private View view2131296389;

    public LectureRoomDetailActivity_ViewBinding(LectureRoomDetailActivity target) {
        // Roots the lookups at the window's decor view, which holds the content only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LectureRoomDetailActivity_ViewBinding(final LectureRoomDetailActivity target, View source) {
        // Each lookup fails at once if the id is absent from source or the view has another type,
        // naming the quoted field in the message.
        this.target = target;

        View view;
        // Clickable views are found as View first, so the same object can be cast for the field,
        // stored, and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131296341 = view;
        // The clicked view is passed on so onViewClicked can switch on its id; the debouncing base
        // ignores a click that comes before it is re-enabled after the last one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The activity calls setUp on this player and loads the cover into its thumbImageView, so
        // it must be this exact type.
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        target.textPinyin = Utils.findRequiredViewAsType(source, R.id.text_pinyin, "field 'textPinyin'", TextView.class);
        target.imageText = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'imageText'", MyImageView.class);
        target.textConstruction = Utils.findRequiredViewAsType(source, R.id.text_construction, "field 'textConstruction'", TextView.class);
        target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'textDetail'", TextView.class);
        target.layoutHistoricalFigures = Utils.findRequiredViewAsType(source, R.id.layout_historical_figures, "field 'layoutHistoricalFigures'", MyLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_write, "field 'btnWrite' and method 'onViewClicked'");
        // btnWrite is a TextView, unlike the two ImageView buttons, yet shares their handler.
        target.btnWrite = Utils.castView(view, R.id.btn_write, "field 'btnWrite'", TextView.class);
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LectureRoomDetailActivity target = this.target;
        // Taking target into a local and nulling the field first makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.textTitle = null;
        target.btnShare = null;
        target.videoplayer = null;
        target.textPinyin = null;
        target.imageText = null;
        target.textConstruction = null;
        target.textDetail = null;
        target.layoutHistoricalFigures = null;
        target.btnWrite = null;

        // Listeners come off before the references are dropped, so the views no longer refer back
        // to the activity.
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
    }
}
