/*
 * Shows the About activity's progress on the main thread and builds the page's HTML on a worker
 * thread. It then loads the HTML into the activity's web view, where AboutWebViewClient hides the
 * progress once loading finishes.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.os.AsyncTask;

// Builds the About page off the main thread, then loads it.
final class LoadAboutTask extends AsyncTask<Void, Void, String> {
    final AboutActivity activity;

    LoadAboutTask(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    protected final void onPreExecute() {
        AboutActivity.setProgressVisible(activity, true);
    }

    @Override
    protected final String doInBackground(Void... params) {
        return AboutActivity.buildAboutHtml(activity);
    }

    @Override
    protected final void onPostExecute(String html) {
        activity.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
