/*
 * Runnable that, when run, calls DictionaryActivity.updateInputHint for the activity passed to its
 * constructor.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class DictionaryResumeTask implements Runnable {

    final DictionaryActivity activity;

    DictionaryResumeTask(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final void run() {
        DictionaryActivity.updateInputHint(activity);
    }
}
