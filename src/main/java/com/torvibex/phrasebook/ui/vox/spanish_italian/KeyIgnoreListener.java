/*
 * Key listener that returns false for every key, so events are never consumed and normal key
 * handling continues.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.view.KeyEvent;
import android.view.View;

final class KeyIgnoreListener implements View.OnKeyListener {

    final DictionaryActivity activity;

    KeyIgnoreListener(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return false;
    }
}
