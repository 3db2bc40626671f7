package com.torvibex.phrasebook.dictionary;

/**
 * Lookup interface used to retrieve words from word list
 */
public interface WordLookup {
    /**
     * Retrieves a word from list using index of list and index of word
     * in the list
     * 
     * @param index_of_list
     *            index of list from which the value will be retrieved
     * @param index_of_word
     *            index of word in the list
     * 
     * @return the word
     */
    String getWord(int index_of_list, int index_of_word);
}
