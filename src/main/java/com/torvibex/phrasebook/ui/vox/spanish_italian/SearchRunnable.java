/*
 * Runnable holding one search term; run passes it to owner.inputListener.selectWord, reading
 * inputListener when run rather than when built.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class SearchRunnable implements Runnable {

    final DictionaryActivity owner;
    final String text;

    SearchRunnable(DictionaryActivity dictionaryActivity, String term) {
        owner = dictionaryActivity;
        text = term;
    }

    public final void run() {
        owner.inputListener.selectWord(text);
    }
}
