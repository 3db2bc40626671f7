/*
 * Drives the catalog tab through its list. Clicking into nested folders updates the title path and
 * the rows, back climbs one level and reselects the folder that was left, and home returns to the
 * top. A translation closed after the catalog has moved elsewhere reopens the phrase's own folder
 * with the phrase selected. Rows are compared as WordItem texts through Host.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from fresh activities.
     */
    private final TabActivity tabs = Host.start();
    private final BookActivity book = Host.open(tabs, NavSection.catalog, BookActivity.class);
    private final ListView list = (ListView) book.findViewById(R.id.listGrid);
    private final TextView title = (TextView) book.findViewById(R.id.text_title);

    @Test
    public void opensANestedFolderAndComesBackUp() {
        assertEquals(View.GONE, book.upButton.getVisibility());
        // Row 1 opens Restaurante, then row 3 inside it opens Bebidas, which the title shows as a
        // path.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 3, 3);
        assertEquals("Restaurante → Bebidas", title.getText().toString());
        assertEquals(Arrays.asList("Un vaso de agua, por favor", "Una copa de vino tinto", "Un café solo"), Host.rows(list));
        assertEquals(View.VISIBLE, book.homeButton.getVisibility());

        // Back pops one folder; Bebidas, the folder just left at row 3, becomes the selected row.
        book.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Restaurante", title.getText().toString());
        assertEquals("Bebidas", Host.rows(list).get(3));
        assertEquals(3, list.getSelectedItemPosition());

        book.homeButton.performClick();
        assertEquals("Saludos", Host.rows(list).get(0));
        assertEquals(View.GONE, book.homeButton.getVisibility());
        // At the top there is nothing left to pop, so back finishes the activity.
        book.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(book.isFinishing());
    }

    @Test
    public void aClosedPhraseIsShownInItsFolder() {
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 3, 3);
        list.performItemClick(null, 1, 1);
        TranslateActivity translation = Host.translation(book);
        // The catalog goes home while the translation is still open, so the result below has to
        // rebuild the folder path on its own.
        book.goHome();
        assertEquals("Saludos", Host.rows(list).get(0));

        translation.findViewById(R.id.btn_close).performClick();
        // The result is handed straight to the catalog with request code 201, standing in for the
        // tab host.
        book.onActivityResult(201, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(translation).getResultIntent());
        assertEquals("Restaurante → Bebidas", title.getText().toString());
        assertEquals("Una copa de vino tinto", Host.rows(list).get(1));
        assertEquals(1, list.getSelectedItemPosition());
    }
}
