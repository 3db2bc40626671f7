/*
 * Task posted 150 ms after the search field is cleared; it asks the input method service, through
 * the controller's activity, to show the soft keyboard on that field.
 */
package com.torvibex.phrasebook;

import android.widget.EditText;

final class ClearFieldRunnable implements Runnable {
    final SearchFieldController owner;
    final EditText field;

    ClearFieldRunnable(SearchFieldController searchFieldController, EditText editText) {
        this.owner = searchFieldController;
        this.field = editText;
    }

    @Override
    public final void run() {
        SearchFieldController.showKeyboard(this.owner, this.field);
    }
}
