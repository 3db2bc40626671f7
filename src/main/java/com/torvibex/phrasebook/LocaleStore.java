/*
 * Thin wrapper that owns a DictionaryEngine, opens it from a directory and card id with a storage
 * location picked through Utils, and reports the engine's version.
 */
package com.torvibex.phrasebook;

import android.content.Context;

import com.torvibex.phrasebook.dictionary.DictionaryEngine;

public final class LocaleStore {
    private Context context;
    private DictionaryEngine store = new DictionaryEngine();

    public LocaleStore(Context context) {
        this.context = context;
    }

    public final String getDatabaseVersion() {
        StringBuilder result = new StringBuilder();
        // Joins major and minor with a dot, e.g. 3 and 12 give "3.12".
        return result.append(this.store.getMajorVersion()).append(".").append(this.store.getMinorVersion()).toString();
    }

    public final void open(String directory, String cardId) throws Exception {
        this.store.open(directory, cardId, Utils.getStorage(this.context, 2));
    }

    public final void close() {
        this.store.close();
    }
}
