package com.torvibex.phrasebook;

import java.util.ArrayList;

/**
 * The folders that the catalog screen has entered, by position, from the catalog's top.
 */
public final class PathStack {
    private final ArrayList<Integer> path = new ArrayList<Integer>();
    private final ArrayList<String> titles = new ArrayList<String>();
    private DictionaryReader dictionary;

    public final void setDictionary(DictionaryReader dictionary) {
        this.dictionary = dictionary;
    }

    public final void push(int position) {
        path.add(position);
    }

    public final void pop() {
        path.remove(path.size() - 1);
    }

    public final void clear() {
        path.clear();
    }

    public final boolean isRoot() {
        return path.isEmpty();
    }

    public final int getLastPosition() {
        return path.get(path.size() - 1);
    }

    public final ArrayList<String> getTitles() {
        return titles;
    }

    // Re-enters the folders on the reader from the catalog's top.
    public final void load() {
        dictionary.reset();
        titles.clear();
        for (int position : path) {
            titles.add(dictionary.getWord(position, 0));
            dictionary.openFolder(position);
        }
    }
}
