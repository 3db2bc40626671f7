/*
 * Neutral-button handler of the register dialog: on click it looks up the product id for the
 * owner's current activity and opens the market listing for that id.
 */
package com.torvibex.phrasebook;

import android.content.DialogInterface;

final class BuyDialogClickListener implements DialogInterface.OnClickListener {
    final RegisterDialogManager owner;

    BuyDialogClickListener(RegisterDialogManager registerDialogManager) {
        this.owner = registerDialogManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        String productId = Utils.getProductId(this.owner.activity);
        Utils.openMarket(this.owner.activity, productId);
    }
}
