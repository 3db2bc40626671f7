package com.torvibex.phrasebook.ui.vox.spanish_italian;

// Only the font settings' defaults: this build has no font settings screen.
public final class PreferenceFontActivity {
    /**
     * The class holds constants only. The private constructor below keeps it from being created.
     */
    public static final int DEFAULT_FONT_SIZE = 18;
    public static final int DEFAULT_TEXT_SIZE = 16;

    private PreferenceFontActivity() {
    }
}
