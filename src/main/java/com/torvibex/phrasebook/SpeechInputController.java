/*
 * Shows a microphone button for voice search when the device has a speech recognizer and the
 * current source language has a recognizer locale. A static map from two-letter language code to
 * recognizer locale is shared by all instances. The first instance seeds that map and asks the
 * recognizer for its supported languages through an ordered broadcast, with a handler message as
 * the fallback. Visibility changes are reported to an optional status listener.
 */
package com.torvibex.phrasebook;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageButton;

import com.torvibex.phrasebook.ui.vox.spanish_italian.DictionaryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SpeechInputController {
    static HashMap languageNames = new HashMap();
    View.OnKeyListener keyListener;
    private SpeechStatusListener statusListener;
    DictionaryActivity activity;
    private ImageButton micButton;
    private boolean speechAvailable;

    public SpeechInputController(DictionaryActivity activity, ImageButton mic_button) {
        this.activity = activity;
        this.micButton = mic_button;
        this.micButton.setVisibility(View.GONE);
        List activities = this.activity.getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // An empty query result means no app handles speech recognition, so the button stays
        // hidden for good.
        if (activities.size() != 0) {
            this.micButton.setOnClickListener(new MicClickListener(this));
            this.micButton.setFocusable(true);
            this.speechAvailable = true;
            if (languageNames.isEmpty()) {
                // The seed entry makes the map non-empty at once, so later instances skip the
                // lookup even before any reply fills it.
                languageNames.put("en", "en-AU");
                Handler handler = new LanguageListHandler(this);
                Message message = Message.obtain(handler);
                try {
                    // The constant and the method are fetched by reflection; if either is absent
                    // or the call fails, the prepared message goes straight to the handler instead
                    // of through the broadcast receiver.
                    Class cls = Class.forName(RecognizerIntent.class.getName());
                    String extra_supported_languages = (String) cls.getField("EXTRA_SUPPORTED_LANGUAGES").get(null);
                    Intent intent = (Intent) cls.getDeclaredMethod("getVoiceDetailsIntent", Context.class).invoke(null, this.activity);
                    this.activity.sendOrderedBroadcast(intent, null, new LanguageDetailsReceiver(this, extra_supported_languages, message, handler), null, -1, null, null);
                    return;
                } catch (Exception e) {
                    handler.sendMessage(message);
                    return;
                }
            }
            updateVisibility(true);
            return;
        }
        this.speechAvailable = false;
        updateVisibility(false);
    }

    // Maps each two-letter language code to the first recognizer locale seen for it; Mandarin and Cantonese go under "zh".
    static HashMap buildLanguageMap(ArrayList list) {
        HashMap map = new HashMap();
        for (String locale : (ArrayList<String>) list) {
            String language = locale.split("-")[0];
            if (language != null && !map.containsKey(language)) {
                if (language.length() == 2) {
                    map.put(language, locale);
                    continue;
                }
                // Three-letter codes other than cmn and yue are dropped; e.g. ["en-US", "en-GB",
                // "cmn-Hans-CN", "yue-Hant-HK"] gives en to en-US and zh to cmn-Hans-CN.
                if (!language.equals("cmn") && !language.equals("yue") || map.containsKey("zh")) {
                    continue;
                }
                map.put("zh", locale);
            }
        }
        return map;
    }

    static void startRecognition(SpeechInputController controller) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        String language = controller.activity.getLanguagePair().getLanguage().getCode();
        // English always asks for en-US; other codes use the locale stored in the map. Up to five
        // results come back to the activity with request code 2.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language.equals("en") ? "en-US" : (String) languageNames.get(language));
        controller.activity.startActivityForResult(intent, 2);
    }

    public final void setKeyListener(View.OnKeyListener onKeyListener) {
        this.keyListener = onKeyListener;
    }

    public final void setStatusListener(SpeechStatusListener status_listener) {
        this.statusListener = status_listener;
    }

    public final void updateVisibility(boolean visible) {
        if (this.speechAvailable) {
            // The button shows only when speech is available, the caller asks for it, and the map
            // holds the source language code.
            if (visible && languageNames.containsKey(this.activity.getLanguagePair().getLanguage().getCode())) {
                this.micButton.setVisibility(View.VISIBLE);
            } else {
                this.micButton.setVisibility(View.GONE);
            }
        } else {
            this.micButton.setVisibility(View.GONE);
        }
        if (this.statusListener != null) {
            this.statusListener.onStatusChanged();
        }
    }
}
