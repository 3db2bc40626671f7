/*
 * Negative-button handler shared by the register and wrong-key dialogs: it reports the cancel to
 * RegisterHelper first, then dismisses whichever dialog was clicked.
 */
package com.torvibex.phrasebook;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final RegisterDialogManager owner;

    CancelDialogClickListener(RegisterDialogManager registerDialogManager) {
        this.owner = registerDialogManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        RegisterHelper.onDialogCancelled();
        dialogInterface.dismiss();
    }
}
