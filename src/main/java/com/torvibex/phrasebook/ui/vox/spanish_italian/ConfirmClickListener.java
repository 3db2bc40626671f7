/*
 * Dialog button handler that first dismisses the dialog and then starts a search for the
 * activity's searchInput in SearchMode.WILL_CARD mode within the current navigator index.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.DialogInterface;

import com.torvibex.phrasebook.Utils;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    final BookActivity activity;

    ConfirmClickListener(BookActivity bookActivity) {
        activity = bookActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Utils.startSearch(activity, activity.searchInput, SearchMode.WILL_CARD, activity.navigator.getCurrentIndex());
    }
}
