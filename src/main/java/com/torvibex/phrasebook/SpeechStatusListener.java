package com.torvibex.phrasebook;

/**
 * Told when the speech input's button has been shown or hidden.
 */
public interface SpeechStatusListener {
    void onStatusChanged();
}
