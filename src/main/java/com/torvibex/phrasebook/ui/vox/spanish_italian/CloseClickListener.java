/*
 * Close button handler that finishes the translate screen with the result set by
 * setFinishUpResult.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    CloseClickListener(TranslateActivity translateActivity) {
        activity = translateActivity;
    }

    public final void onClick(View view) {
        // TranslateWordListener sets pageLoaded to true in onWordChanged and to false in
        // onFinished, and taps outside that window do nothing.
        if (activity.pageLoaded) {
            TranslateActivity.setFinishUpResult(activity);
            activity.finish();
        }
    }
}
