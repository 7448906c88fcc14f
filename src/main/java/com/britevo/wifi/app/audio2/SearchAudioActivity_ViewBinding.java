/*
 * Wires the search screen's views into SearchAudioActivity fields and sends clicks on the search
 * button to its onViewClicked, while unbind undoes both. Between construction and unbind the
 * binding holds the activity and the one clickable view. Any new clickable view must also be
 * stored in a field and have its listener cleared in unbind.
 */
package com.britevo.wifi.app.audio2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyEditText;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyToolbar;

public class SearchAudioActivity_ViewBinding implements Unbinder {
    private SearchAudioActivity target;

    private View view2131296377;

    /**
     * The window's decor view is the lookup root, so each id is searched across the whole activity
     * layout; the content view must already be set when this runs.
     */
    public SearchAudioActivity_ViewBinding(SearchAudioActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchAudioActivity_ViewBinding(final SearchAudioActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        // findRequiredView throws if the id is absent, so every listed id must exist in the
        // inflated layout. The debouncing listener ignores a second click that arrives before the
        // first has been handled.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        // The view is kept only so that unbind can detach its listener.
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textSearchNum = Utils.findRequiredViewAsType(source, R.id.text_search_num, "field 'textSearchNum'", TextView.class);
        target.layoutSearchNum = Utils.findRequiredViewAsType(source, R.id.layout_search_num, "field 'layoutSearchNum'", MyFrameLayout.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", MyEditText.class);
        target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", MyLinearLayout.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
        target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAudioActivity target = this.target;
        // A second call to unbind throws instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnSearch = null;
        target.textSearchNum = null;
        target.layoutSearchNum = null;
        target.etTitle = null;
        target.layoutAudio = null;
        target.imageBg = null;
        target.textNoData = null;

        // Detaching the listener drops the anonymous listener's hold on the activity, which the
        // view would otherwise keep reachable.
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
    }
}
