/*
 * Runnable whose run only calls DictionaryActivity.updateInputHint on the activity given at
 * construction; it keeps no other state.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class DictionaryPopulateTask implements Runnable {

    final DictionaryActivity activity;

    DictionaryPopulateTask(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final void run() {
        DictionaryActivity.updateInputHint(activity);
    }
}
