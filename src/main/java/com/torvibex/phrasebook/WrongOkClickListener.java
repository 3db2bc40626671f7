/*
 * Dismisses the wrong-key dialog first, then has the register dialog manager refresh its register
 * dialog.
 */
package com.torvibex.phrasebook;

import android.content.DialogInterface;

final class WrongOkClickListener implements DialogInterface.OnClickListener {
    final RegisterDialogManager owner;

    WrongOkClickListener(RegisterDialogManager registerDialogManager) {
        this.owner = registerDialogManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        dialogInterface.dismiss();
        this.owner.refreshRegisterDialog();
    }
}
