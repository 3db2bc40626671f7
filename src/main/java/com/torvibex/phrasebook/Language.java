package com.torvibex.phrasebook;

/**
 * Languages of the word lists and of the interface: the engine's id, the two-letter code and
 * the four-letter code that LanguagePair's toString() is made of.
 */
public enum Language {
    English(0, "en", "engl"),
    Spanish(1, "es", "span"),
    Italian(2, "it", "ital");

    private final int id;
    private final String code;
    private final String longCode;

    Language(int id, String code, String longCode) {
        this.id = id;
        this.code = code;
        this.longCode = longCode;
    }

    public static Language fromId(int id) {
        for (Language language : values()) {
            if (language.id == id) {
                return language;
            }
        }
        return English;
    }

    public static Language fromCode(String code) {
        for (Language language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return English;
    }

    public static Language fromLongCode(String longCode) {
        for (Language language : values()) {
            if (language.longCode.equals(longCode)) {
                return language;
            }
        }
        return English;
    }

    public final int getId() {
        return id;
    }

    public final String getCode() {
        return code;
    }

    public final String getTag() {
        return code;
    }

    public final String getName() {
        return longCode;
    }
}
