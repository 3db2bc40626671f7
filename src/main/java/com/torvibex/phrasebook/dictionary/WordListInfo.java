package com.torvibex.phrasebook.dictionary;

import com.torvibex.phrasebook.LanguagePair;

/**
 * Word list of the dictionary.
 */
public abstract class WordListInfo {
    /**
     * Returns number of words in the list
     * 
     * @return count of words in the list
     */
    public abstract int getWordCount();

    /**
     * Returns count of entries in the list
     * 
     * @return number of entries in the list
     */
    public abstract int getEntryCount();

    /**
     * Returns type of this word list
     * 
     * @return the type of this word list
     */
    public abstract WordListType getWordListType();

    /**
     * Retrieves a word from the list
     * 
     * @param index_of_list
     *            first index passed to the engine for this list
     * @param index_of_word
     *            index of word on the list
     * 
     * @return the word
     */
    public abstract String getWord(int index_of_list, int index_of_word);

    /**
     * Returns the languages of this word list
     * 
     * @return source and target language of the list
     */
    public abstract LanguagePair getLanguagePair();
}
