/*
 * Steps the translate screen to the previous or next word, skipping folders. The current id is
 * read from the intent's wordId extra. After a move, the new id is written back, along with the
 * word text when one is present, and then the content and navigation are refreshed.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.text.TextUtils;

final class WordNavigator {

    final TranslateActivity activity;

    WordNavigator(TranslateActivity translateActivity) {
        activity = translateActivity;
    }

    private void openWord(int wordId) {
        activity.getIntent().putExtra("wordId", wordId);
        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("word"))) {
            activity.getIntent().putExtra("word", activity.dictionary.getWord(wordId, 0));
        }
        activity.refreshContent();
        activity.updateNavigation();
    }

    private int currentWordId() {
        return activity.getIntent().getIntExtra("wordId", -1);
    }

    /**
     * Scans back to the first non-folder, so wordId 5 with entry 4 a folder and entry 3 a word
     * gives 3. It returns -1 for a one-word dictionary, a missing id, id 0, or when every earlier
     * entry is a folder.
     */
    public final int findPrevious() {
        int id = -1;
        if (activity.dictionary.getWordCount() != 1) {
            int wordId = currentWordId();
            if (!(wordId == -1 || wordId == 0)) {
                for (int i = wordId; i > 0; i--) {
                    if (!activity.dictionary.isFolder(i - 1)) {
                        id = i - 1;
                        break;
                    }
                }
            }
        }
        return id;
    }

    /**
     * Scans forward from wordId + 1 to the first non-folder; it returns -1 at the last id, for a
     * missing id, or when no later word exists.
     */
    public final int findNext() {
        int id = -1;
        if (activity.dictionary.getWordCount() != 1) {
            int wordId = currentWordId();
            if (!(wordId == -1 || wordId == activity.dictionary.getWordCount() - 1)) {
                for (int i = wordId + 1; i < activity.dictionary.getWordCount(); i++) {
                    if (!activity.dictionary.isFolder(i)) {
                        id = i;
                        break;
                    }
                }
            }
        }
        return id;
    }

    public final void moveToPrevious() {
        int id = findPrevious();
        openWord(id);
    }

    public final void moveToNext() {
        int id = findNext();
        openWord(id);
    }
}
