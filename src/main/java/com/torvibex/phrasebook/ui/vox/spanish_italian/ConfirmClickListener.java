package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.DialogInterface;

import com.torvibex.phrasebook.PhrasebookUtils;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    final BookActivity activity;

    ConfirmClickListener(BookActivity bookActivity) {
        activity = bookActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        PhrasebookUtils.startSearch(activity, activity.searchInput, SearchMode.WILL_CARD, activity.navigator.getCurrent());
    }
}
