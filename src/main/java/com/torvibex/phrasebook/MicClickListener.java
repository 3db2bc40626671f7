/*
 * A tap on the mic button starts speech recognition through SpeechInputController's static entry
 * point.
 */
package com.torvibex.phrasebook;

import android.view.View;

final class MicClickListener implements View.OnClickListener {
    final SpeechInputController owner;

    MicClickListener(SpeechInputController speechInputController) {
        this.owner = speechInputController;
    }

    @Override
    public final void onClick(View view) {
        SpeechInputController.startRecognition(this.owner);
    }
}
