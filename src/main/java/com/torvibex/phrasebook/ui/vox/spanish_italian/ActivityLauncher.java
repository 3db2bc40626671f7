package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.Activity;
import android.content.Intent;

import com.torvibex.phrasebook.PhraseDictionary;
import com.torvibex.phrasebook.PhrasebookUtils;

final class ActivityLauncher implements Runnable {

    final BookItemClickListener parent;

    final PhraseDictionary book;
    final int position;
    final int bookId;

    ActivityLauncher(BookItemClickListener parent, PhraseDictionary dictionary, int pos) {
        this.parent = parent;
        book = dictionary;
        position = pos;
        bookId = book.getId();
    }

    public final void run() {
        Activity bookActivity = parent.activity;
        Intent intent = PhrasebookUtils.createTranslateIntent(bookActivity, null, bookId, position, 100);
        intent.setFlags(67108864);
        bookActivity.startActivityForResult(intent, 201);
    }
}
