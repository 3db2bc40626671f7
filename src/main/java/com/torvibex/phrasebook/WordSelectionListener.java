package com.torvibex.phrasebook;

/**
 * Told when the user has typed or chosen a word to look up.
 */
public interface WordSelectionListener {
    void selectWord(String word);
}
