/*
 * Sets up the phrasebook's data. initialize copies the bundled data file from the assets into the
 * app's files directory when needed and opens two engines on it. It wraps the engines in a
 * WordListManager and builds a Config from how many dictionary lists that manager offers.
 * isInitialized reports whether a manager has been created, and both getters return null until
 * initialize succeeds.
 */
package com.torvibex.phrasebook;

import android.content.Context;

import com.torvibex.phrasebook.dictionary.DictionaryEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's one engine pair and word list manager, opened on the data shipped in the assets.
 */
public final class PhrasebookCore {
    private static final String DATA_FILE = "dictionary.txt";

    private final Context context;
    private WordListManager wordListManager;
    private Config config;

    public PhrasebookCore(Context context) {
        this.context = context;
    }

    public final boolean isInitialized() {
        return wordListManager != null;
    }

    // Puts the shipped data where the engines read it (again when copyData is set), opens them.
    public final synchronized void initialize(boolean registered, boolean copyData) {
        String directory = Utils.getStorage(context, 1);
        File data = new File(directory, DATA_FILE);
        try {
            // The copy runs only when copyData is set or the file is absent, so a later initialize
            // with copyData false reuses the existing copy.
            if (copyData || !data.exists()) {
                try (InputStream in = context.getAssets().open(DATA_FILE); OutputStream out = new FileOutputStream(data)) {
                    byte[] buffer = new byte[8192];
                    // The loop ends when read returns -1 at the end of the stream. Only the n
                    // bytes just read are written.
                    for (int n; (n = in.read(buffer)) > 0;) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            // Two engines are opened on the same directory with the same registration mode, and
            // the WordListManager receives them as its pair.
            wordListManager = new WordListManager(open(directory, registered), open(directory, registered), context);
        } catch (Exception e) {
            // Any failure in copying or opening becomes an unchecked exception that carries the
            // cause. wordListManager keeps its previous value, which is null on a first call.
            throw new IllegalStateException("The dictionary data can't be opened", e);
        }
        // The direction switch is offered only with more than one dictionary list: 2 lists give
        // true, 1 gives false.
        config = new Config(wordListManager.getDictionaryLists().size() > 1);
    }

    private DictionaryEngine open(String directory, boolean registered) throws Exception {
        DictionaryEngine engine = new DictionaryEngine();
        // getStorage ignores its unit, so the data directory and the second storage path are the
        // same files directory.
        engine.open(directory, Utils.getDeviceCode(context), Utils.getStorage(context, 2));
        // Registration mode is 1 when registered, otherwise 0.
        engine.setRegistrationMode(registered ? 1 : 0);
        return engine;
    }

    public final WordListManager getWordListManager() {
        return wordListManager;
    }

    public final Config getConfig() {
        return config;
    }

    /**
     * What this data allows.
     */
    public static final class Config {
        private final boolean directionSwitch;

        Config(boolean directionSwitch) {
            this.directionSwitch = directionSwitch;
        }

        public final boolean hasDirectionSwitch() {
            return directionSwitch;
        }
    }
}
