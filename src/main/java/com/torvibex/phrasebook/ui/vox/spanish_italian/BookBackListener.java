/*
 * Click listener that opens the book activity's search dialog and does nothing else.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.view.View;

final class BookBackListener implements View.OnClickListener {

    final BookActivity activity;

    BookBackListener(BookActivity bookActivity) {
        activity = bookActivity;
    }

    public final void onClick(View view) {
        activity.showSearchDialog();
    }
}
