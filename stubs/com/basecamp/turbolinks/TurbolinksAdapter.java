// Replacement of Turbolinks Android (not served by any registry), working over a plain WebView: only the members this app calls.
package com.basecamp.turbolinks;

/** What a TurbolinksSession tells the screen that shows it. */
public interface TurbolinksAdapter {
    void onPageFinished();

    void onReceivedError(int errorCode);

    void pageInvalidated();

    void requestFailedWithStatusCode(int statusCode);

    void visitCompleted();

    void visitProposedToLocationWithAction(String location, String action);
}
