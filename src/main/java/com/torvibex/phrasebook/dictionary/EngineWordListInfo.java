/*
 * Answers WordListInfo queries for one list by reading integer fields from the engine's list
 * header via Native.getListHeaderInt. Field 10 gives the word count, 11 the entry count, 12 the
 * type code, and 1 and 2 the two language values. Words come from Native.getListWord, which takes
 * the stored list index but no handle.
 */
package com.torvibex.phrasebook.dictionary;

import com.torvibex.phrasebook.LanguagePair;

final class EngineWordListInfo extends WordListInfo {

    final DictionaryEngine engine;

    final int listIndex;

    EngineWordListInfo(DictionaryEngine dictionaryEngine, int listIndex) {
        this.engine = dictionaryEngine;
        this.listIndex = listIndex;
    }

    @Override
    public final int getWordCount() {
        return engine.nativeLib.getListHeaderInt(engine.getHandle(), listIndex,
                10);
    }

    @Override
    public final int getEntryCount() {
        return engine.nativeLib.getListHeaderInt(engine.getHandle(), listIndex,
                11);
    }

    @Override
    public final WordListType getWordListType() {
        // WordListType.fromCode maps codes inside a range, such as 0x100 to 0x1FF, to that range's
        // base type, and unmatched codes to eWordListType_Unknown.
        return WordListType.fromCode(engine.nativeLib.getListHeaderInt(
                engine.getHandle(), listIndex, 12));
    }

    @Override
    public final String getWord(int index_of_list, int index_of_word) {
        return engine.nativeLib.getListWord(listIndex, index_of_list, index_of_word);
    }

    @Override
    public final LanguagePair getLanguagePair() {
        return new LanguagePair(engine.nativeLib.getListHeaderInt(engine.getHandle(), listIndex, 1),
                engine.nativeLib.getListHeaderInt(engine.getHandle(), listIndex, 2));
    }

}
