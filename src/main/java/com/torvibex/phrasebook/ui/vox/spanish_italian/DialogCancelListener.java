/*
 * When the results dialog is cancelled, removeDialog drops the managed DIALOG_RESULTS instance, so
 * the next showDialog builds it anew.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

    final DictionaryActivity activity;

    DialogCancelListener(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final void onCancel(DialogInterface dialog) {
        activity.removeDialog(DictionaryActivity.DIALOG_RESULTS);
    }
}
