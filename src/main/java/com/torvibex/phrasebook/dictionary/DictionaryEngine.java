/*
 * Wraps one Native instance and exposes the dictionary engine to Java. Nearly every method
 * forwards to Native and passes the value from nativeLib.getHandle() as the first argument.
 * Java-side logic covers only three things: path normalisation and error reporting in open, and
 * bitmap scaling in getWordPictureDrawable. The wrappers from createWordList and createWordLookup
 * keep a reference to this engine, so they use the same Native instance and handle.
 */
package com.torvibex.phrasebook.dictionary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.torvibex.phrasebook.jni.engine.Native;

import java.util.ArrayList;

public final class DictionaryEngine {

    /**
     * Package-private so that EngineWordListInfo can reach Native methods this class does not
     * wrap, such as getListHeaderInt and getListWord.
     */
    Native nativeLib;

    /**
     * Each engine creates its own Native instance here, before any other method can use it.
     */
    public DictionaryEngine() {
        if (nativeLib == null) {
            nativeLib = new Native();
        }
    }

    /**
     * A null directory fails with NullPointerException at endsWith. The card id string is passed
     * on unchanged.
     */
    public final void open(String dictionaryDirectory, String cardIdInHex, String voiceArchiveDirectory)
            throws Exception {

        // Both directories get a trailing "/" when they lack one: "/data/dict" is passed on as
        // "/data/dict/", while "/data/dict/" stays as it is.
        if (!dictionaryDirectory.endsWith("/")) {
            dictionaryDirectory += "/";
        }

        if (!voiceArchiveDirectory.endsWith("/")) {
            voiceArchiveDirectory += "/";
        }

        int result = nativeLib.open(dictionaryDirectory, cardIdInHex, nativeLib.getHandle(), voiceArchiveDirectory);
        // Any non-zero result is turned into a plain Exception whose message carries the code, so
        // 3 gives "code return 3". Zero returns normally.
        if (result != 0) {
            throw new Exception("code return " + result);
        }
    }

    public final boolean registerDictionary(String dictPath) {
        return nativeLib.registerDictionary(nativeLib.getHandle(), dictPath);
    }

    /**
     * Unlike most methods here, the serial check is sent to Native without the engine handle.
     */
    public final boolean isSerialCorrect(String serialNumber) {
        return nativeLib.isSerialCorrect(serialNumber);
    }

    public final ArrayList getCurrentPath() {
        return nativeLib.getCurrentPath(nativeLib.getHandle());
    }

    public final ArrayList getStyleInfo() {
        return nativeLib.getStyleInfo(nativeLib.getHandle());
    }

    public final int getTotalWordsCount() {
        return nativeLib.getMarketingTotalWordsCount(nativeLib.getHandle());
    }

    public final int getMajorVersion() {
        return nativeLib.getDictionaryMajorVersion(nativeLib.getHandle());
    }

    public final int getMinorVersion() {
        return nativeLib.getDictionaryMinorVersion(nativeLib.getHandle());
    }

    public final boolean hasHierarchy(int wordList) {
        return nativeLib.hasHierarchy(nativeLib.getHandle(), wordList);
    }

    public final boolean hasTaboo() {
        return nativeLib.isDictionaryHasTaboo(nativeLib.getHandle());
    }

    public final byte[] getWordPicture(int picIndex) {
        return nativeLib.getWordPicture(nativeLib.getHandle(), picIndex, 100);
    }

    public final boolean switchCurrentDirection() {
        return nativeLib.switchCurrentDirection(nativeLib.getHandle());
    }

    public final int getListCount() {
        return nativeLib.getNumberOfList(nativeLib.getHandle());
    }

    public final int getWordCount() {
        return nativeLib.getNumberOfWords(nativeLib.getHandle());
    }

    public final int getScrollIndex(int listIndex, String word) {
        return nativeLib.getScrollIndex(nativeLib.getHandle(), listIndex, word);
    }

    public final int getWordIdByLink(int listIndex, int parent, int child) {
        return nativeLib.getIdByLink(nativeLib.getHandle(), listIndex, parent, child);
    }

    public final int getCurrentWordList() {
        return nativeLib.getCurrentWordList(nativeLib.getHandle());
    }

    public final int getCurrentGlobalIndex() {
        return nativeLib.getCurrentGlobalIndex(nativeLib.getHandle());
    }

    public final int getRealGlobalIndex(int index) {
        return nativeLib.getRealGlobalIndex(nativeLib.getHandle(), index);
    }

    public final int getRealListIndex(int index) {
        return nativeLib.getRealListIndex(nativeLib.getHandle(), index);
    }

    public final int getRealVariantIndexByTypeVariant(int index) {
        return nativeLib.getRealVariantIndexByTypeVariant(nativeLib.getHandle(), index);
    }

    public final int setCurrentWordList(int listIndex) {
        return nativeLib.setCurrentWordlist(nativeLib.getHandle(), listIndex);
    }

    public final int setCatalog(int catIndex) {
        return nativeLib.setCatalog(nativeLib.getHandle(), catIndex);
    }

    public final String getWordByIndex(int listIndex, int wordIndex) {
        return nativeLib.getWordByIndex(nativeLib.getHandle(), listIndex, wordIndex);
    }

    public final int getWordByText(String word) {
        return nativeLib.getWordByText(nativeLib.getHandle(), word);
    }

    /**
     * Case-sensitive comparison goes to strCmpA without a handle, while the case-insensitive one
     * below passes the handle to strICmp.
     */
    public final int compareWords(String text, String word) {
        return nativeLib.strCmpA(text, word);
    }

    public final int compareWordsIgnoreCase(String text, String word) {
        return nativeLib.strICmp(text, word, nativeLib.getHandle());
    }

    public final int getCurrentWordPictureIndex() {
        return nativeLib.getCurrentWordPictureIndex(nativeLib.getHandle());
    }

    public final int getCurrentWordSoundIndex() {
        return nativeLib.getCurrentWordSoundIndex(nativeLib.getHandle());
    }

    public final void translateWord(int index) {
        nativeLib.translateWord(nativeLib.getHandle(), index);
    }

    public final int wildCardSearch(String pattern) {
        return nativeLib.doWildCardSearch(nativeLib.getHandle(), pattern, 100);
    }

    public final int fuzzySearch(String word) {
        return nativeLib.doFuzzySearch(nativeLib.getHandle(), word, 100, 0);
    }

    public final int anagramSearch(String word) {
        return nativeLib.doAnagramSearch(nativeLib.getHandle(), word);
    }

    public final void resetSearch() {
        nativeLib.resetSearch(nativeLib.getHandle());
    }

    public final void playSoundByIndex(int index) {
        nativeLib.playSoundByIndex(nativeLib.getHandle(), index, -1, -1);
    }

    public final String prepareWildCardQuery(String str, int enterPressed) {
        return nativeLib.prepareQueryForWildCardSearch(nativeLib.getHandle(), str, enterPressed);
    }

    public final int getHandle() {
        return nativeLib.getHandle();
    }

    public final boolean isListSorted(int position) {
        return nativeLib.isListSorted(nativeLib.getHandle(), position);
    }

    /**
     * The listIndex argument is passed on as the picture index to getWordPicture. When no picture
     * bytes come back, the method returns null.
     */
    public final BitmapDrawable getWordPictureDrawable(int listIndex, int maxSize, float dpi) {
        BitmapDrawable d = null;
        byte wordPicture[] = getWordPicture(listIndex);
        if (wordPicture != null) {
            Bitmap bmp = BitmapFactory.decodeByteArray(wordPicture, 0, wordPicture.length);
            Bitmap newbmp;
            // pictures that fit into maxSize keep their width, larger ones are limited to maxSize
            int size = maxSize;
            if (bmp.getWidth() <= maxSize && bmp.getHeight() <= maxSize) {
                size = bmp.getWidth();
            }
            // The result is always square, with side (int)(size * dpi) and height ignored. With
            // maxSize 100 and dpi 1.5, an 80x60 picture becomes 120x120, and a 200x50 picture is
            // capped to 150x150.
            newbmp = Bitmap.createScaledBitmap(bmp, (int) (size * dpi), (int) (size * dpi), true);
            // createScaledBitmap can hand back the source bitmap itself when no scaling is needed.
            // The original is therefore recycled only when a separate bitmap was made; otherwise
            // the drawable would wrap a recycled bitmap.
            if (newbmp != bmp) {
                bmp.recycle();
            }
            d = new BitmapDrawable(newbmp);
        }
        return d;
    }

    /**
     * Sends the current handle to Native.close. The nativeLib reference itself is not cleared
     * here.
     */
    public final void close() {
        if (nativeLib != null) {
            nativeLib.close(nativeLib.getHandle());
        }
    }

    public final void setRegistrationMode(int mode) {
        nativeLib.setRegistrationMode(nativeLib.getHandle(), mode);
    }

    public final void setHandler(Handler hnd) {
        nativeLib.setHandler(hnd);
    }

    /**
     * Returns a new wrapper on each call. relativeListIndex is stored as its listIndex and used
     * for every header read it makes.
     */
    public final WordListInfo createWordList(int relativeListIndex) {
        return new EngineWordListInfo(this, relativeListIndex);
    }

    /**
     * The lookup resolves words through getWordByIndex on this engine.
     */
    public final WordLookup createWordLookup() {
        return new EngineWordLookup(this);
    }

}
