/*
 * Runnable that refreshes the activity's input hint through DictionaryActivity.updateInputHint
 * when run; it holds only the activity.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class DictionaryReloadTask implements Runnable {

    final DictionaryActivity activity;

    DictionaryReloadTask(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final void run() {
        DictionaryActivity.updateInputHint(activity);
    }
}
