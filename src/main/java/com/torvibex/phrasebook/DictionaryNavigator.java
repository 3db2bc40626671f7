/*
 * Keeps the id of the dictionary list that the dictionary screen shows, starting from the first
 * list the manager reports. Before a switch it reselects that list on the manager's primary
 * reader, then stores the list the reader has moved to, so the reader switches from this
 * navigator's list. The direction's name is read from the stored list's language pair.
 */
package com.torvibex.phrasebook;

import java.util.Locale;

/**
 * Chooses the dictionary list, and so the direction, that the dictionary screen shows on the
 * shared reader.
 */
public final class DictionaryNavigator {
    private final WordListManager manager;
    /**
     * Set at construction from the first dictionary list, then from the reader after each switch.
     */
    private int listId;

    public DictionaryNavigator(WordListManager manager) {
        this.manager = manager;
        this.listId = (Integer) manager.getDictionaryLists().get(0);
    }

    public final DictionaryReader getDictionary() {
        return manager.getPrimaryCache();
    }

    public final void reload() {
        getDictionary().selectList(listId);
    }

    public final boolean hasReverseDirection() {
        // A second dictionary list means the reverse direction exists.
        return manager.getDictionaryLists().size() > 1;
    }

    public final boolean switchDirection() {
        // reload() first, so the switch starts from this navigator's list and not from whatever
        // the reader last selected.
        reload();
        boolean switched = getDictionary().switchDirection();
        listId = getDictionary().getListId();
        return switched;
    }

    // "Spanish → Italian" in the interface language, or "ES → IT" when short.
    public final String getDirectionName(int language, boolean shortName) {
        // The pair comes from the primary book by the stored id, not from the reader.
        LanguagePair pair = manager.getPrimaryBook().createWordList(listId).getLanguagePair();
        Locale locale = new Locale(Language.fromId(language).getCode());
        if (shortName) {
            return pair.getLanguage().getCode().toUpperCase(locale) + " → " + pair.getTarget().getCode().toUpperCase(locale);
        }
        return new Locale(pair.getLanguage().getCode()).getDisplayLanguage(locale) + " → "
                + new Locale(pair.getTarget().getCode()).getDisplayLanguage(locale);
    }
}
