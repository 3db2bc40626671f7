/*
 * Handles taps in the book list. A phrase entry opens the phrase screen at once and is recorded in
 * HistoryStack with its launcher. A folder entry is pushed onto the current navigator's PathStack,
 * which is then loaded and shown. Both branches first take the dictionary path without its last
 * element as the history list.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.view.View;
import android.widget.AdapterView;

import com.torvibex.phrasebook.DictionaryReader;
import com.torvibex.phrasebook.PathStack;

import java.util.ArrayList;

final class BookItemClickListener implements AdapterView.OnItemClickListener {

    final BookActivity activity;

    BookItemClickListener(BookActivity bookActivity) {
        activity = bookActivity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        DictionaryReader dictionary = activity.getDictionary();
        ArrayList items = dictionary.getPath();
        // Throws IndexOutOfBoundsException if getPath returns an empty list.
        items.remove(items.size() - 1);
        if (!dictionary.isFolder(index)) {
            Runnable callback = new ActivityLauncher(this, dictionary, index);
            callback.run();
            HistoryStack.push(items, callback, index);
            activity.pendingSelection = index;
            return;
        }
        if (HistoryStack.hasEntries()) {
            HistoryStack.push(items, null, index);
        }
        PathStack state = activity.stacks.get(activity.navigator.getCurrentIndex());
        state.push(index);
        state.load();
        BookActivity.applyRefresh(activity);
    }
}
