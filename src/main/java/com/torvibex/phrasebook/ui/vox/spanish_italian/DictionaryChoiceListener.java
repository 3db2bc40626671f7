/*
 * Handles a pick in the results dialog by removing the dialog and then searching for the string at
 * the picked index of activity.results.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.DialogInterface;

final class DictionaryChoiceListener implements DialogInterface.OnClickListener {

    final DictionaryActivity activity;

    DictionaryChoiceListener(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.removeDialog(DictionaryActivity.DIALOG_RESULTS);
        // The which value indexes results directly, so results must list its items in the dialog's
        // order.
        DictionaryActivity.applySearch(activity, (String) activity.results.get(which));
    }
}
