/*
 * Callbacks from the word screen: a word chosen together with its dictionary id, the shown word
 * changed, and finished.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

public interface WordListener {
    public abstract void onFinished();

    public abstract void onWordSelected(String word, int dictId);

    public abstract void onWordChanged();
}
