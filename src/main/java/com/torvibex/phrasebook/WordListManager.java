/*
 * Sorts the word lists of the first DictionaryEngine by type at construction and builds lookups
 * over them, using one DictionaryReader per engine. The first reader is moved across every
 * dictionary list to key each list index by its language pair name. It is then moved across every
 * additional-info list to map word positions to their first column. The second reader is
 * repositioned on demand by getDictionary, and releaseCaches closes both readers.
 */
package com.torvibex.phrasebook;

import android.content.Context;

import com.torvibex.phrasebook.dictionary.DictionaryEngine;
import com.torvibex.phrasebook.dictionary.WordListType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class WordListManager {
    /**
     * Maps each word position to the word's first column, filled from all additional-info lists; a
     * later list overwrites keys it shares with an earlier one, e.g. position 0 holds the last
     * list's first word.
     */
    private HashMap indexMap = new HashMap();
    private Context context;
    private DictionaryEngine primaryBook;
    private DictionaryEngine secondaryBook;
    private HashMap listsByType;
    private HashMap dictionaryIndexByName;
    private DictionaryReader primaryCache;
    private DictionaryReader secondaryCache;

    public WordListManager(DictionaryEngine book1, DictionaryEngine book2, Context context) {
        this.context = context;
        primaryBook = book1;
        secondaryBook = book2;
        listsByType = new HashMap();
        int list_count = book1.getListCount();
        ArrayList dictionaryLists = new ArrayList();
        ArrayList catalogLists = new ArrayList();
        ArrayList additionalInfoLists = new ArrayList();
        for (int i = 0; i < list_count; i++) {
            // Lists whose type matches none of the three cases go into no group.
            WordListType type = book1.createWordList(i).getWordListType();
            switch (type) {
                case eWordListType_Dictionary:
                    dictionaryLists.add(Integer.valueOf(i));
                    break;
                case eWordListType_Catalog:
                    catalogLists.add(Integer.valueOf(i));
                    break;
                case eWordListType_AdditionalInfo:
                    additionalInfoLists.add(Integer.valueOf(i));
                    break;
            }
        }
        listsByType.put(WordListType.eWordListType_Dictionary, dictionaryLists);
        listsByType.put(WordListType.eWordListType_Catalog, catalogLists);
        listsByType.put(WordListType.eWordListType_AdditionalInfo, additionalInfoLists);
        dictionaryIndexByName = new HashMap();
        primaryCache = new DictionaryReader(context, book1, this);
        Iterator it = dictionaryLists.iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            // selectList changes the reader's current list, so after construction the primary
            // reader is left on the last list selected here or in the loop below.
            primaryCache.selectList(num.intValue());
            // Keys are LanguagePair.toString names built from language names; when two lists have
            // the same pair, the later index is kept.
            dictionaryIndexByName.put(primaryCache.getLanguagePair().toString(), num);
        }
        Iterator it2 = additionalInfoLists.iterator();
        while (it2.hasNext()) {
            primaryCache.selectList(((Integer) it2.next()).intValue());
            for (int i2 = 0; i2 < primaryCache.getWordCount(); i2++) {
                indexMap.put(i2, primaryCache.getWord(i2, 0));
            }
        }
        secondaryCache = new DictionaryReader(context, book2, this);
    }

    public final Context getContext() {
        return this.context;
    }

    public final Integer findIndexByLanguage(int languageId) {
        // Rebuilds a LanguagePair from each key and returns the first index whose source language
        // id matches, in HashMap iteration order; returns -1 when none match.
        for (String str : (Set<String>) dictionaryIndexByName.keySet()) {
            if (new LanguagePair(str).getLanguage().getId() == languageId) {
                return (Integer) dictionaryIndexByName.get(str);
            }
        }
        return -1;
    }

    public final HashMap getIndexMap() {
        return this.indexMap;
    }

    public final synchronized ArrayList getCatalogLists() {
        return (ArrayList) listsByType.get(WordListType.eWordListType_Catalog);
    }

    public final synchronized DictionaryEngine getPrimaryBook() {
        return primaryBook;
    }

    public final synchronized DictionaryEngine getSecondaryBook() {
        return secondaryBook;
    }

    public final synchronized ArrayList getDictionaryLists() {
        return (ArrayList) listsByType.get(WordListType.eWordListType_Dictionary);
    }

    public final synchronized ArrayList getAdditionalInfoLists() {
        return (ArrayList) listsByType.get(WordListType.eWordListType_AdditionalInfo);
    }

    public final synchronized void flushPrimary() {
        // Resets the search state on the first engine while holding this object's lock.
        getPrimaryBook().resetSearch();
    }

    public final DictionaryReader getPrimaryCache() {
        return primaryCache;
    }

    // The second reader, on the first dictionary list, for what is told about the dictionary.
    public final DictionaryReader getDictionary() {
        // Reselects the first dictionary list on every call, so at least one dictionary list must
        // exist (see hasDictionary); this also replaces any earlier selection on the second
        // reader.
        secondaryCache.selectList((Integer) getDictionaryLists().get(0));
        return secondaryCache;
    }

    public final DictionaryReader getSecondaryCache() {
        return this.secondaryCache;
    }

    public final synchronized boolean hasCatalog() {
        return !getCatalogLists().isEmpty();
    }

    public final synchronized boolean hasDictionary() {
        return !getDictionaryLists().isEmpty();
    }

    public final void releaseCaches() {
        if (primaryCache != null) {
            primaryCache.close();
        }
        if (secondaryCache != null) {
            secondaryCache.close();
        }
    }
}
