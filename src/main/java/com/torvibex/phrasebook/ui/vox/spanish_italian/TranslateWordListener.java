/*
 * Word-screen listener for the translate activity. onWordChanged counts distinct word changes,
 * refreshes navigation, and shows the current word's picture and article. pageLoaded is switched
 * so that CloseClickListener acts only while a word is shown.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.SettingsStore;

final class TranslateWordListener implements WordListener {

    final TranslateActivity activity;

    TranslateWordListener(TranslateActivity translateActivity) {
        activity = translateActivity;
    }

    @Override
    public final void onFinished() {
        activity.pageLoaded = false;
    }

    @Override
    public final void onWordSelected(String word, int dictId) {
        WordItem wordItem = activity.dictionary.findWord(word, -1);
        // When findWord returns id -1, the intent extras stay as they were.
        if (wordItem.getId() != -1) {
            activity.getIntent().putExtra("word", word);
            activity.getIntent().putExtra("wordId", wordItem.getId());
            activity.getIntent().putExtra("dictId", dictId);
        }
    }

    @Override
    public final void onWordChanged() {
        WordItem currentWord = SettingsStore.getCurrentWord();
        // The counter grows only when counting is not skipped, a current word exists and it
        // differs from lastWord, so showing the same word again adds nothing.
        if(!(activity.skipCounting || currentWord == null || currentWord.equals(activity.lastWord))) {
            activity.wordChangeCount++;
        }
        activity.updateNavigation();
        activity.lastWord = currentWord;
        activity.pageLoaded = true;
        TranslateActivity.preparePicture(activity, currentWord);
        TranslateActivity.showArticle(activity, currentWord.getText(), currentWord.getTranslation());
    }
}
