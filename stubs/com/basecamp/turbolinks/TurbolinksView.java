// Replacement of Turbolinks Android (not served by any registry), working over a plain WebView: only the members this app calls.
package com.basecamp.turbolinks;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The place a TurbolinksSession shows its WebView in: a pull-to-refresh layout filling this frame,
 * holding the session's WebView while this view is the session's current view.
 */
public class TurbolinksView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;

    public TurbolinksView(Context context) {
        this(context, null);
    }

    public TurbolinksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurbolinksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /** Moves the WebView here from wherever it was shown before. */
    void attachWebView(WebView webView) {
        if (webView.getParent() == refreshLayout) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        refreshLayout.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
