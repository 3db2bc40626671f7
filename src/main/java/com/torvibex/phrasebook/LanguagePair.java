/*
 * Value type for a source and target language, built from numeric ids or from a tag string, with
 * equality based on the identity of its two Language values.
 */
package com.torvibex.phrasebook;

public final class LanguagePair {
    private Language language;
    private Language target;

    public LanguagePair(int languageId, int targetId) {
        this.language = Language.fromId(languageId);
        this.target = Language.fromId(targetId);
    }

    /**
     * Chooses by length: 5 chars read two short codes at 0–1 and 3–4 around one separator; 8 chars
     * read two long codes at 0–3 and 4–7; 9 chars read long codes at 0–3 and 5–8 around a
     * separator. Any other length leaves both languages null.
     */
    public LanguagePair(String tag_string) {
        if (tag_string.length() == 5) {
            this.language = Language.fromCode(tag_string.substring(0, 2));
            this.target = Language.fromCode(tag_string.substring(3, 5));
        } else if (tag_string.length() == 8) {
            this.language = Language.fromLongCode(tag_string.substring(0, 4));
            this.target = Language.fromLongCode(tag_string.substring(4, 8));
        } else if (tag_string.length() == 9) {
            this.language = Language.fromLongCode(tag_string.substring(0, 4));
            this.target = Language.fromLongCode(tag_string.substring(5, 9));
        }
    }

    public final String getTag() {
        return this.language.getTag() + "-" + this.target.getTag();
    }

    public final Language getLanguage() {
        return this.language;
    }

    public final Language getTarget() {
        return this.target;
    }

    @Override
    public final boolean equals(Object that_obj) {
        if (that_obj instanceof LanguagePair) {
            LanguagePair that = (LanguagePair) that_obj;
            // Reference comparison, so two pairs are equal only when both sides resolve to the
            // very same Language instances.
            if (that.language == this.language && that.target == this.target) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash comes from the short codes joined by a dash, so pairs that are equal hash alike.
        return (this.language.getCode() + "-" + this.target.getCode()).hashCode();
    }

    @Override
    public final String toString() {
        return this.language.getName() + "-" + this.target.getName();
    }
}
