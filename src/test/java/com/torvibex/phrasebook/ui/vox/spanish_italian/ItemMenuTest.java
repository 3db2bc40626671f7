/*
 * Covers long presses on list rows. A folder row opens no menu. A phrase row returns true, and the
 * first entry of its menu starts a translation. In the catalog this is checked by the page text,
 * and in the dictionary by the word extra.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ItemMenuTest {
    private final TabActivity tabs = Host.start();

    @Test
    public void aLongPressedItemOpensItsTranslationAndAFolderHasNoMenu() {
        BookActivity book = Host.open(tabs, NavSection.catalog, BookActivity.class);
        ListView list = (ListView) book.findViewById(R.id.listGrid);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        book.onItemLongClick(list, null, 0, 0);
        // assertSame holds only if no newer dialog was created by the long press.
        assertSame("no menu for a folder", before, ShadowAlertDialog.getLatestAlertDialog());

        // Row 3 at the catalog's top is a phrase whose translation contains Grazie.
        assertTrue("handled, so no click follows", book.onItemLongClick(list, null, 3, 3));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        assertTrue(Host.page(Host.translation(book)).contains("Grazie"));

        DictionaryActivity dictionary = Host.open(tabs, NavSection.dictionary, DictionaryActivity.class);
        ListView words = (ListView) dictionary.findViewById(R.id.listGrid);
        // Row 9 of the dictionary list is perro, the word the translation must receive.
        assertTrue(dictionary.onItemLongClick(words, null, 9, 9));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        assertEquals("perro", Host.translation(dictionary).getIntent().getStringExtra("word"));
    }
}
