package com.torvibex.phrasebook;

import android.content.Context;

import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.dictionary.DictionaryEngine;
import com.torvibex.phrasebook.dictionary.WordListInfo;

import java.util.ArrayList;

/**
 * Reads the selected word list of an engine: the words at the current level (a catalog's
 * current folder), their translations, folders and pictures.
 */
public final class DictionaryReader {
    private final DictionaryEngine engine;
    private int listId;

    public DictionaryReader(Context context, DictionaryEngine engine, WordListManager manager) {
        this.engine = engine;
        this.listId = engine.getCurrentWordList();
    }

    // Selects a list at its top level; the list that is already selected keeps its level.
    public final void selectList(int id) {
        if (id != listId) {
            listId = id;
            engine.setCurrentWordList(id);
        }
    }

    public final int getListId() {
        return listId;
    }

    public final WordListInfo getInfo() {
        return engine.createWordList(listId);
    }

    public final LanguagePair getLanguagePair() {
        return getInfo().getLanguagePair();
    }

    public final int getWordCount() {
        return engine.getWordCount();
    }

    // Variant 0 is the text, 1 the translation (none for a folder or a header).
    public final String getWord(int position, int variant) {
        return engine.getWordByIndex(position, variant);
    }

    public final boolean isFolder(int position) {
        return getWord(position, 1) == null;
    }

    public final boolean isHeader(int position) {
        return isFolder(position);
    }

    public final WordItem getItem(int position) {
        engine.translateWord(position);
        return new WordItem(listId, position, getWord(position, 0), getWord(position, 1),
                engine.getCurrentWordPictureIndex(), getPath());
    }

    // The folders' positions from the top, then the current item's.
    public final ArrayList<Integer> getPath() {
        return engine.getCurrentPath();
    }

    // The nearest word of the selected list (or of list id, when it isn't -1).
    public final WordItem findWord(String word, int id) {
        if (id != -1) {
            selectList(id);
        }
        int position = engine.getScrollIndex(listId, word);
        return position == -1 ? new WordItem(listId, -1, word, null, -1, new ArrayList<Integer>()) : getItem(position);
    }

    public final void openFolder(int position) {
        engine.setCatalog(position);
    }

    public final void reset() {
        engine.setCatalog(-1);
    }

    public final void prepare() {
        reset();
    }

    public final boolean switchDirection() {
        boolean switched = engine.switchCurrentDirection();
        listId = engine.getCurrentWordList();
        return switched;
    }

    // A wildcard search of the selected list; the results form a list of their own, or -1.
    public final int search(String pattern) {
        return engine.wildCardSearch(pattern);
    }

    public final StreamProvider getImageProvider() {
        return new ImageStreamProvider(this);
    }

    public final byte[] getImage(int pictureIndex) {
        return engine.getWordPicture(pictureIndex);
    }

    public final int getDatabaseMajorVersion() {
        return engine.getMajorVersion();
    }

    public final int getDatabaseMinorVersion() {
        return engine.getMinorVersion();
    }

    public final int getArticleCount() {
        return engine.getTotalWordsCount();
    }

    public final void close() {
        engine.close();
    }
}
