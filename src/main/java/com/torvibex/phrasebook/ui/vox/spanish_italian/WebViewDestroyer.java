/*
 * Runnable that destroys the translate activity's WebView when run.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class WebViewDestroyer implements Runnable {

    final TranslateActivity activity;

    WebViewDestroyer(TranslateActivity translateActivity) {
        activity = translateActivity;
    }

    public final void run() {
        activity.webView.destroy();
    }
}
