package com.torvibex.phrasebook;

import android.content.Context;

import com.torvibex.phrasebook.dictionary.DictionaryEngine;

public final class LocaleStore {
    private Context context;
    private DictionaryEngine store = new DictionaryEngine();

    public LocaleStore(Context context) {
        this.context = context;
    }

    public final String getLocaleTag() {
        StringBuilder result = new StringBuilder();
        return result.append(this.store.getMajorVersion()).append(".").append(this.store.getMinorVersion()).toString();
    }

    public final void setLocale(String name, String path) throws Exception {
        this.store.open(name, path, Utils.getStorage(this.context, 2));
    }

    public final void clearLocale() {
        this.store.close();
    }
}
