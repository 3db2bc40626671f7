/*
 * Forwards word lookups to DictionaryEngine.getWordByIndex, passing both indexes through
 * unchanged.
 */
package com.torvibex.phrasebook.dictionary;

final class EngineWordLookup implements WordLookup {

    final DictionaryEngine engine;

    EngineWordLookup(DictionaryEngine engine) {
        this.engine = engine;
    }

    @Override
    public final String getWord(int index_of_list, int index_of_word) {
        return engine.getWordByIndex(index_of_list, index_of_word);
    }

}
