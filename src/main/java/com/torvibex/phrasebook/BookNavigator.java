/*
 * Picks which catalog list the word list manager's primary reader shows. The count comes from the
 * manager's catalog lists, and reload selects the list at the current index on that reader.
 */
package com.torvibex.phrasebook;

import java.util.ArrayList;

/**
 * Chooses the catalog that the catalog screen shows on the shared reader.
 */
public final class BookNavigator {
    private final WordListManager manager;
    private int currentIndex;

    public BookNavigator(WordListManager manager) {
        this.manager = manager;
    }

    public final DictionaryReader getDictionary() {
        return manager.getPrimaryCache();
    }

    public final int getCount() {
        return manager.getCatalogLists().size();
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final void reload() {
        ArrayList lists = manager.getCatalogLists();
        // selectList changes nothing when this list is already selected, so reload keeps the
        // reader's folder level in that case.
        getDictionary().selectList((Integer) lists.get(currentIndex));
    }
}
