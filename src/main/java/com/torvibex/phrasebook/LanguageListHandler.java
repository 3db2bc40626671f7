package com.torvibex.phrasebook;

import android.os.Handler;
import android.os.Message;

// Shows the mic by the languages known so far, once the recognizer has answered or could not be asked.
final class LanguageListHandler extends Handler {
    final SpeechInputController owner;

    LanguageListHandler(SpeechInputController speechInputController) {
        this.owner = speechInputController;
    }

    @Override
    public final void handleMessage(Message message) {
        this.owner.updateVisibility(true);
    }
}
