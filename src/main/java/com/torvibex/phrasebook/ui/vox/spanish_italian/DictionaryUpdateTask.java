/*
 * Holds one activity and calls DictionaryActivity.updateInputHint on it each time run is invoked.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class DictionaryUpdateTask implements Runnable {

    final DictionaryActivity activity;

    DictionaryUpdateTask(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final void run() {
        DictionaryActivity.updateInputHint(activity);
    }
}
