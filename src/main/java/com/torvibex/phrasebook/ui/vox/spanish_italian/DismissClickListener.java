/*
 * Dialog button handler that only dismisses the dialog, with no other action for any button.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final BookActivity activity;

    DismissClickListener(BookActivity bookActivity) {
        activity = bookActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
