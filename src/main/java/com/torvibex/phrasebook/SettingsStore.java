/*
 * Holds app-wide settings in static fields behind mostly synchronized static accessors, with no
 * instances. loadSettings fills the storage, base, keyboard, search-word and registration values
 * from a SharedPreferences, and saveSettings writes the same keys back, so the two must keep
 * matching key names. Font size, text size and the registration flag on its own can also be read
 * or written through the "Settings" preferences file of a Context. Other fields live only in
 * memory for the life of the process.
 */
package com.torvibex.phrasebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.ui.vox.spanish_italian.PreferenceFontActivity;

public final class SettingsStore {
    /**
     * Null until loadSettings or setSearchWord runs; saveSettings writes whatever value is here.
     */
    private static String searchWord;
    private static int fontSize;
    private static int textSize;
    private static boolean premium;
    private static WordItem currentWord;
    private static boolean ready;
    private static int currentPage;
    /**
     * Storage fields stay 0 until loadSettings, which defaults each missing key to 1; saving
     * before loading therefore stores 0.
     */
    private static int storageBase;
    private static int storageSound;
    private static int storageMorph;
    private static boolean wordBase;
    private static boolean soundBase;
    private static boolean morphBase;
    private static boolean highlightEnabled;
    private static int storageUnit;
    private static boolean restartPending;
    /**
     * Set true by loadSettings; nothing in this class reads it or resets it.
     */
    private static boolean settingsLoaded;
    private static boolean showLoadKeyboard = true;
    /**
     * Package-visible, unlike the rest, so same-package code can read it without the class lock
     * that getLanguage takes.
     */
    static Language language = Language.English;
    private static boolean wordListLoaded = false;
    private static boolean changed = false;
    private static boolean debugEnabled = false;
    private static boolean welcomeShown = true;
    private static boolean registered = false;
    private static boolean speakEnabled = false;
    private static boolean showHints = true;
    private static boolean autoPlay = false;
    private static boolean compactMode = false;

    private SettingsStore() {
    }

    /**
     * Only sets the flag; nothing in this class reads it or clears it.
     */
    public static synchronized void markDirty() {
        changed = true;
    }

    public static synchronized void setStorageMorph(int i) {
        storageMorph = i;
    }

    /**
     * Writes only the registration flag, under key "r", to the "Settings" file; commit writes
     * synchronously and its success result is ignored.
     */
    public static synchronized void saveRegistered(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        edit.putBoolean("r", registered);
        edit.commit();
    }

    /**
     * Defaults when a key is absent: not registered, storage 1 for each kind, all three base flags
     * false, keyboard shown, and an empty search word.
     */
    public static synchronized void loadSettings(SharedPreferences sharedPreferences) {
        registered = sharedPreferences.getBoolean("r", false);
        storageBase = sharedPreferences.getInt("StorageBase", 1);
        storageSound = sharedPreferences.getInt("StorageSound", 1);
        storageMorph = sharedPreferences.getInt("StorageMorph", 1);
        wordBase = sharedPreferences.getBoolean("WordBase", false);
        soundBase = sharedPreferences.getBoolean("SoundBase", false);
        morphBase = sharedPreferences.getBoolean("MorphBase", false);
        showLoadKeyboard = sharedPreferences.getBoolean("ShowLoadKeyboard", true);
        searchWord = sharedPreferences.getString("SearchWord", "");
        settingsLoaded = true;
    }

    /**
     * Takes no class lock, unlike most setters here; the same holds for the page, registered and
     * restart-pending accessors.
     */
    public static void setCurrentWord(WordItem word_item) {
        currentWord = word_item;
    }

    public static synchronized void setLanguage(Language language_in) {
        language = language_in;
    }

    public static synchronized void setSearchWord(String word) {
        searchWord = word;
    }

    public static synchronized void setMorphBase(boolean morph_base) {
        morphBase = morph_base;
    }

    public static synchronized void setStorageBase(int storage_unit) {
        storageBase = storage_unit;
    }

    public static synchronized void loadFontSize(Context context) {
        // Reads key "font_size" from the "Settings" file, falling back to the font activity's
        // default size.
        setFontSize(context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("font_size", PreferenceFontActivity.DEFAULT_FONT_SIZE));
    }

    /**
     * Writes the in-memory values under the keys loadSettings reads; the registered flag goes
     * under "r" here, as it does in saveRegistered.
     */
    public static synchronized void saveSettings(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SearchWord", getSearchWord());
        editor.putInt("StorageBase", getStorageBase());
        editor.putInt("StorageSound", getStorageSound());
        editor.putInt("StorageMorph", getStorageMorph());
        editor.putBoolean("SoundBase", isSoundBase());
        editor.putBoolean("WordBase", isWordBase());
        editor.putBoolean("MorphBase", isMorphBase());
        editor.putBoolean("ShowLoadKeyboard", isShowLoadKeyboard());
        editor.putBoolean("r", registered);
        editor.commit();
    }

    public static synchronized void setReady(boolean is_ready) {
        ready = is_ready;
    }

    public static synchronized boolean isMorphBase() {
        return morphBase;
    }

    public static synchronized void setStorageSound(int storage_unit) {
        storageSound = storage_unit;
    }

    public static synchronized void loadTextSize(Context context) {
        // Same pattern as loadFontSize, using key "text_size" and the default text size.
        setTextSize(context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("text_size", PreferenceFontActivity.DEFAULT_TEXT_SIZE));
    }

    public static synchronized void setWordBase(boolean word_base) {
        wordBase = word_base;
    }

    public static synchronized boolean isReady() {
        return ready;
    }

    public static synchronized void setStorageUnit(int storage_unit) {
        storageUnit = storage_unit;
    }

    public static synchronized boolean isWordBase() {
        return wordBase;
    }

    public static synchronized void setPremium(boolean is_premium) {
        premium = is_premium;
    }

    public static void setCurrentPage(int page) {
        currentPage = page;
    }

    public static synchronized void setHighlightEnabled(boolean highlight_enabled) {
        highlightEnabled = highlight_enabled;
    }

    public static synchronized boolean isPremium() {
        return premium;
    }

    public static synchronized int getStorageMorph() {
        return storageMorph;
    }

    public static synchronized void setFontSize(int font_size) {
        fontSize = font_size;
    }

    /**
     * Changes only the in-memory flag; call saveRegistered or saveSettings to persist it.
     */
    public static void setRegistered(boolean is_registered) {
        registered = is_registered;
    }

    public static synchronized int getStorageBase() {
        return storageBase;
    }

    public static synchronized void setTextSize(int text_size) {
        textSize = text_size;
    }

    public static void setRestartPending(boolean pending) {
        restartPending = pending;
    }

    /**
     * Resets only the sound flag; the class offers no general setter for it.
     */
    public static synchronized void clearSoundBase() {
        soundBase = false;
    }

    public static synchronized boolean isSoundBase() {
        return soundBase;
    }

    public static synchronized boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public static synchronized int getStorageSound() {
        return storageSound;
    }

    public static int getCurrentPage() {
        return currentPage;
    }

    public static boolean isRegistered() {
        return registered;
    }

    public static boolean isRestartPending() {
        return restartPending;
    }

    public static WordItem getCurrentWord() {
        return currentWord;
    }

    public static synchronized Language getLanguage() {
        return language;
    }

    public static synchronized int getFontSize() {
        return fontSize;
    }

    public static synchronized int getTextSize() {
        return textSize;
    }

    /**
     * Private: used only by saveSettings, to read the keyboard flag and the search word.
     */
    private static synchronized boolean isShowLoadKeyboard() {
        return showLoadKeyboard;
    }

    private static synchronized String getSearchWord() {
        return searchWord;
    }
}
