// Replacement of Turbolinks Android (not served by any registry), working over a plain WebView: only the members this app calls.
package com.basecamp.turbolinks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One WebView that screens share: visit(url) loads the url in it and shows it inside the current
 * TurbolinksView. When the page finishes the adapter hears visitCompleted() and onPageFinished();
 * a load error gives onReceivedError(code), an HTTP error status requestFailedWithStatusCode(status).
 * A link the user follows is not loaded here: the adapter gets
 * visitProposedToLocationWithAction(url, "advance") and decides (usually a new screen).
 */
public class TurbolinksSession {
    private static final String TAG = "TurbolinksSession";
    private static final String ACTION_ADVANCE = "advance";

    private static TurbolinksSession defaultSession;
    private static boolean debugLogging;

    private final WebView webView;
    private Activity activity;
    private TurbolinksAdapter adapter;
    private TurbolinksView turbolinksView;
    private boolean restoreWithCachedSnapshot;
    private boolean pullToRefreshEnabled = true;
    private String location;
    private final Client client = new Client();

    @SuppressLint("SetJavaScriptEnabled")
    private TurbolinksSession(Context context) {
        webView = new WebView(context.getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(client);
    }

    public static TurbolinksSession getDefault(Context context) {
        if (defaultSession == null) {
            defaultSession = new TurbolinksSession(context);
        }
        return defaultSession;
    }

    public static void setDebugLoggingEnabled(boolean enabled) {
        debugLogging = enabled;
    }

    private static void log(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
    }

    public TurbolinksSession activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public TurbolinksSession adapter(TurbolinksAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public TurbolinksSession view(TurbolinksView turbolinksView) {
        this.turbolinksView = turbolinksView;
        return this;
    }

    /** For the next visit only: when the WebView already shows that url, it is shown again as it is. */
    public TurbolinksSession restoreWithCachedSnapshot(boolean restore) {
        this.restoreWithCachedSnapshot = restore;
        return this;
    }

    public void visit(String url) {
        if (activity == null || adapter == null || turbolinksView == null) {
            throw new IllegalStateException("activity, adapter and view must be set before visit");
        }
        turbolinksView.attachWebView(webView);
        applyPullToRefresh();
        boolean restore = restoreWithCachedSnapshot && url.equals(location);
        restoreWithCachedSnapshot = false;
        location = url;
        log("visit " + url + (restore ? " (restored)" : ""));
        if (restore && client.loading) {
            // The same page is still loading: its finish reports to the (new) adapter.
            return;
        }
        if (restore) {
            final TurbolinksAdapter target = adapter;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    target.visitCompleted();
                    target.onPageFinished();
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
        applyPullToRefresh();
    }

    private void applyPullToRefresh() {
        if (turbolinksView == null) {
            return;
        }
        SwipeRefreshLayout refresh = turbolinksView.getRefreshLayout();
        refresh.setEnabled(pullToRefreshEnabled);
        refresh.setOnRefreshListener(pullToRefreshEnabled ? new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                log("pull to refresh " + webView.getUrl());
                webView.reload();
            }
        } : null);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    /** The page's content is stale: it is loaded again and the adapter is told. */
    public void pageInvalidated() {
        log("page invalidated " + location);
        if (location != null) {
            webView.loadUrl(location);
        }
        if (adapter != null) {
            adapter.pageInvalidated();
        }
    }

    public WebView getWebView() {
        return webView;
    }

    private class Client extends WebViewClient {
        private boolean loading;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loading = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (!request.isForMainFrame() || request.isRedirect()) {
                return false;
            }
            return propose(request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return propose(url);
        }

        private boolean propose(String url) {
            // While the visited page is still loading, a navigation is a redirect: let it through.
            if (loading || adapter == null) {
                return false;
            }
            log("proposed " + url);
            adapter.visitProposedToLocationWithAction(url, ACTION_ADVANCE);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (turbolinksView != null) {
                turbolinksView.getRefreshLayout().setRefreshing(false);
            }
            log("page finished " + url);
            if (adapter != null) {
                adapter.visitCompleted();
                adapter.onPageFinished();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Called for the main frame only (also on newer systems, by the default implementation
            // of the request-based variant).
            log("error " + errorCode + " " + description + " " + failingUrl);
            if (adapter != null) {
                adapter.onReceivedError(errorCode);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            if (request.isForMainFrame() && adapter != null) {
                log("HTTP " + response.getStatusCode() + " " + request.getUrl());
                adapter.requestFailedWithStatusCode(response.getStatusCode());
            }
        }
    }
}
