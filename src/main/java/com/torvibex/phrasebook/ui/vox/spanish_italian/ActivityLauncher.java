/*
 * Runnable that opens the phrase screen for one list position: it builds the intent through Utils
 * and starts it from the listener's activity with request code 201.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.Activity;
import android.content.Intent;

import com.torvibex.phrasebook.DictionaryReader;
import com.torvibex.phrasebook.Utils;

final class ActivityLauncher implements Runnable {

    final BookItemClickListener parent;

    final DictionaryReader book;
    final int position;
    final int bookId;

    ActivityLauncher(BookItemClickListener parent, DictionaryReader dictionary, int pos) {
        this.parent = parent;
        book = dictionary;
        position = pos;
        // The list id is read here, so a later run uses the list that was current when the
        // launcher was built.
        bookId = book.getListId();
    }

    public final void run() {
        Activity bookActivity = parent.activity;
        Intent intent = Utils.createPhraseIntent(bookActivity, null, bookId, position, 100);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bookActivity.startActivityForResult(intent, 201);
    }
}
