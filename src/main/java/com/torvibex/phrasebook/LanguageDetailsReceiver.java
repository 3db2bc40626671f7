/*
 * Receives the result of an ordered broadcast about the speech recognizer's languages. It merges
 * the supported language list into SpeechInputController's shared languageNames map, then sends a
 * completion message to the given handler.
 */
package com.torvibex.phrasebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

// Takes the recognizer's supported languages from the ordered broadcast's result.
final class LanguageDetailsReceiver extends BroadcastReceiver {
    final SpeechInputController owner;
    final String supportedLanguagesKey;
    final Message message;
    final Handler handler;

    LanguageDetailsReceiver(SpeechInputController speechInputController, String key, Message done, Handler doneHandler) {
        this.owner = speechInputController;
        this.supportedLanguagesKey = key;
        this.message = done;
        this.handler = doneHandler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getResultExtras(true) creates an empty bundle when no earlier receiver set extras, so a
        // missing list shows up as null below.
        Bundle extras = getResultExtras(true);
        ArrayList languages = extras.getStringArrayList(this.supportedLanguagesKey);
        if (languages != null) {
            SpeechInputController.languageNames.putAll(SpeechInputController.buildLanguageMap(languages));
        }
        // The message goes out whether or not languages came back, so the waiting handler runs
        // either way.
        this.handler.sendMessage(this.message);
    }
}
