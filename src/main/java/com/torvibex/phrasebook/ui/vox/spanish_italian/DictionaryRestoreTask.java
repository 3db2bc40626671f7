/*
 * Wraps a call to DictionaryActivity.updateInputHint for the stored activity, so that the hint
 * update can run later.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class DictionaryRestoreTask implements Runnable {

    final DictionaryActivity activity;

    DictionaryRestoreTask(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final void run() {
        DictionaryActivity.updateInputHint(activity);
    }
}
