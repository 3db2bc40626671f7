package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.Intent;

/**
 * A tab's screen that takes the intents which the tab host hands on to it.
 */
public interface IntentResultListener {
    /**
     * TabActivity.finishUp calls this with the translation screen's result, after switching to the
     * catalog tab.
     */
    void onIntentReceived(Intent intent);
}
