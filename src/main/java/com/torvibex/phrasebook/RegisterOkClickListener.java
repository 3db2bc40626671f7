/*
 * Handles the register dialog's OK button. It has the manager's RegisterHelper check the typed key
 * and shows the wrong-key dialog when registration returns false.
 */
package com.torvibex.phrasebook;

import android.content.DialogInterface;

final class RegisterOkClickListener implements DialogInterface.OnClickListener {
    final RegisterDialogManager owner;

    RegisterOkClickListener(RegisterDialogManager registerDialogManager) {
        this.owner = registerDialogManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        if (!this.owner.registerHelper.register()) {
            this.owner.showWrongDialog();
        }
    }
}
