/*
 * Web client for the About page. It hides the activity's progress indicator once a page finishes
 * loading, and hands every link the page follows to an outside app through an ACTION_VIEW intent.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AboutWebViewClient extends WebViewClient {
    final AboutActivity activity;

    AboutWebViewClient(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        AboutActivity.setProgressVisible(activity, false);
    }

    // Links open outside the app.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
