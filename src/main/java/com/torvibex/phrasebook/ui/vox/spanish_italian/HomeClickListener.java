/*
 * Finishes the translate screen with result code 3 and a goHome extra set to true, for the calling
 * activity to read.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    HomeClickListener(TranslateActivity translateActivity) {
        activity = translateActivity;
    }

    public final void onClick(View view) {
        activity.setResult(3, new Intent().putExtra("goHome", true));
        activity.finish();
    }
}
