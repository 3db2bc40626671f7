package com.torvibex.phrasebook;

import java.util.function.Predicate;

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
        return find(language -> language.id == id);
    }

    public static Language fromCode(String code) {
        return find(language -> language.code.equals(code));
    }

    public static Language fromLongCode(String longCode) {
        return find(language -> language.longCode.equals(longCode));
    }

    // The first language that matches, English when none does.
    private static Language find(Predicate<Language> matches) {
        for (Language language : values()) {
            if (matches.test(language)) {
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
