/*
 * The test opens phrases from the catalog and checks the translation screen: the page it renders
 * and the picture the WebView client serves for it. It also checks that the previous and next
 * buttons stop at the folder's ends, and what result is handed back on close or back. openPhrase
 * clicks a top-level folder and then a row inside it, so both indexes are list positions as they
 * stand at each click. Host.translation then returns the translation screen started from the given
 * activity.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.webkit.WebResourceResponse;
import android.widget.ListView;

import com.torvibex.phrasebook.Items.WordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private final TabActivity tabs = Host.start();
    private final BookActivity book = Host.open(tabs, NavSection.catalog, BookActivity.class);
    /**
     * The list comes from book, which in turn needs tabs, so these three fields must stay in this
     * order.
     */
    private final ListView list = (ListView) book.findViewById(R.id.listGrid);

    private TranslateActivity openPhrase(int folder, int phrase) {
        list.performItemClick(null, folder, folder);
        list.performItemClick(null, phrase, phrase);
        return Host.translation(book);
    }

    @Test
    public void showsThePhraseItsTranslationAndPicture() throws Exception {
        // Folder 0 is "Saludos" in the order StartTest checks, and row 1 is opened inside it.
        TranslateActivity translation = openPhrase(0, 1);
        String page = Host.page(translation);
        // The page must hold the phrase, its translation and an image tag whose source uses the
        // image scheme with index 0.
        assertTrue(page, page.contains("Hola") && page.contains("Ciao") && page.contains("<img src=\"image://0\""));
        // The WebView client is asked directly for the bytes the page would load for that source.
        // Decoding them must give a bitmap 8 pixels wide.
        WebResourceResponse image = shadowOf(translation.webView).getWebViewClient()
                .shouldInterceptRequest(translation.webView, "image://0");
        assertEquals(8, BitmapFactory.decodeStream(image.getData()).getWidth());
        translation.findViewById(R.id.btn_prev).performClick();
        // Row 0 of the folder is expected to have no picture, so its page has no image tag.
        assertFalse(Host.page(translation).contains("<img"));
    }

    @Test
    public void previousAndNextStopAtTheFolderEnds() {
        // Folder 1 is "Restaurante", and row 1 is opened inside it.
        TranslateActivity translation = openPhrase(1, 1);
        translation.findViewById(R.id.btn_next).performClick();
        assertTrue(Host.page(translation).contains("me recomienda?"));
        // The row after the last phrase is a folder, so next must be disabled there instead of
        // stepping into it.
        assertFalse("Bebidas is a folder", translation.findViewById(R.id.btn_next).isEnabled());
        translation.findViewById(R.id.btn_prev).performClick();
        // Going back two rows from row 2 reaches row 0, where previous must be disabled while next
        // stays enabled.
        translation.findViewById(R.id.btn_prev).performClick();
        assertTrue(Host.page(translation).contains("Una mesa para dos"));
        assertFalse(translation.findViewById(R.id.btn_prev).isEnabled());
        assertTrue(translation.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void closeReturnsTheShownItemAndADictionaryWordReturnsTheLastWord() {
        // Folder 2 is "Viaje". Its row 0 is opened, and the next click moves to row 1.
        TranslateActivity translation = openPhrase(2, 0);
        translation.findViewById(R.id.btn_next).performClick();
        translation.findViewById(R.id.btn_close).performClick();
        assertTrue(translation.isFinishing());
        Intent result = shadowOf(translation).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(translation).getResultCode());
        // The item handed back is the one shown at close, not the one first opened. Its path [2,
        // 1] is the folder index followed by the row index.
        WordItem item = (WordItem) result.getSerializableExtra("finishUpWordItem");
        assertEquals("Un billete para Roma, por favor", item.getText());
        assertEquals(java.util.Arrays.asList(2, 1), item.getPath());

        DictionaryActivity dictionary = Host.open(tabs, NavSection.dictionary, DictionaryActivity.class);
        ((ListView) dictionary.findViewById(R.id.listGrid)).performItemClick(null, 4, 4);
        translation = Host.translation(dictionary);
        translation.findViewById(R.id.btn_next).performClick();
        translation.onBackPressed();
        // Leaving by back from a dictionary word must give result code 2, not RESULT_OK, which is
        // -1. The result must carry "hola" under "word" and some value under "listId".
        assertEquals(2, shadowOf(translation).getResultCode());
        assertEquals("hola", shadowOf(translation).getResultIntent().getStringExtra("word"));
        assertNotNull(shadowOf(translation).getResultIntent().getExtras().get("listId"));
    }
}
