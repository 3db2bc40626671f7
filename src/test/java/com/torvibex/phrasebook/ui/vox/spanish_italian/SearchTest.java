/*
 * The test opens the catalog's search dialog, runs a pattern and checks what follows. Each test
 * first enters the catalog row at position 2. The search helper then taps the search button, types
 * the pattern into the dialog's input field and returns the dialog; its positive button starts the
 * search. After that click, the main looper is idled so that the result dialog or toast exists
 * before it is checked.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts with a fresh start
     * and a fresh BookActivity. The fields are set in declaration order, which puts tabs in place
     * before book is opened with it.
     */
    private final TabActivity tabs = Host.start();
    private final BookActivity book = Host.open(tabs, NavSection.catalog, BookActivity.class);

    /**
     * The helper reads book.searchDialog only after the click, so the click must have set that
     * field. Calling it again, as the second test does, taps the button again and overwrites the
     * text in whatever dialog the field then holds.
     */
    private AlertDialog search(String pattern) {
        book.findViewById(R.id.serachTop).performClick();
        ((EditText) book.searchDialog.findViewById(R.id.input_text)).setText(pattern);
        return book.searchDialog;
    }

    @Test
    public void aWildcardFindsThePhrasesAndOpensTheChosenOne() {
        // A null view with position 2 and id 2 clicks the third row. In the top-level order
        // checked in StartTest, that row is "Viaje".
        list().performItemClick(null, 2, 2);
        // The pattern has "POR" in upper case, yet a lower-case phrase is expected among the
        // results, so matching must ignore case.
        AlertDialog dialog = search("*POR favor*");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The results are read from the most recent alert dialog, which is the one shown by the
        // search, not the search dialog itself.
        ListView results = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(4, results.getCount());
        assertEquals("Un vaso de agua, por favor", results.getItemAtPosition(2));
        assertEquals("the catalog stays in its folder", "¿Dónde está la estación?", Host.rows(list()).get(0));

        // Position 2 is the phrase asserted above. Its opened page must hold the Italian text,
        // checked here by a prefix only.
        shadowOf(results).performItemClick(2);
        String page = Host.page(Host.translation(book));
        assertTrue(page, page.contains("Un bicchiere d"));
    }

    @Test
    public void aBlankInputCantBeSearchedAndNoMatchOpensNothing() {
        list().performItemClick(null, 2, 2);
        AlertDialog dialog = search("   ");
        // Input of only spaces must leave the search button disabled.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // In "zz?" the question mark stands for one character, and no phrase is expected to match.
        dialog = search("zz?");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(book.getString(R.string.search_nothing), ShadowToast.getTextOfLatestToast());
        // A search with no match must show the toast and start no activity.
        assertNull(shadowOf(book).getNextStartedActivityForResult());
        // After the failed search the list must still show the folder, so row 0 opens the station
        // phrase.
        list().performItemClick(null, 0, 0);
        assertTrue("the folder's phrase opens", Host.page(Host.translation(book)).contains("la stazione"));
    }

    private ListView list() {
        return (ListView) book.findViewById(R.id.listGrid);
    }
}
