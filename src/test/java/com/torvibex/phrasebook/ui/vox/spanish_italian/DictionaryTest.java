package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private final TabActivity tabs = Host.start();
    private final DictionaryActivity dictionary = Host.open(tabs, NavSection.dictionary, DictionaryActivity.class);
    private final ListView list = (ListView) dictionary.findViewById(R.id.listGrid);
    private final EditText input = (EditText) dictionary.findViewById(R.id.windowInput);

    @Test
    public void typingSelectsTheNearestWord() {
        // The prefix gat puts the selection on row 4, the nearest word.
        input.setText("gat");
        assertEquals(4, list.getSelectedItemPosition());
        input.setText("mes");
        assertEquals("mesa", Host.rows(list).get(list.getSelectedItemPosition()));
        list.performItemClick(null, 3, 3);
        TranslateActivity article = Host.translation(dictionary);
        assertTrue(article.getIntent().getBooleanExtra("dict", false));
        // The link target is URI-encoded, so the accented città appears in its escaped form.
        assertTrue(Host.page(article), Host.page(article).contains("<a href=\"word://" + Uri.encode("città") + "\">"));
    }

    @Test
    public void theDirectionButtonListsTheOtherLanguage() {
        input.setText("gato");
        // The toast names the new direction with the languages' full display names.
        dictionary.findViewById(R.id.ButtonDir).performClick();
        assertEquals("acqua", Host.rows(list).get(0));
        assertEquals("", input.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Italian → Spanish"));
        // A second press returns to the first direction, whose first row is agua.
        dictionary.findViewById(R.id.ButtonDir).performClick();
        assertEquals("agua", Host.rows(list).get(0));
    }

    @Test
    public void aTranslationsLastWordIsShownInItsDirection() {
        // Result code 2 with listId and word extras; the main looper is run 300 ms ahead because
        // the list is updated only after that delay.
        dictionary.onActivityResult(201, 2, new Intent().putExtra("listId", 2).putExtra("word", "cane"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("acqua", Host.rows(list).get(0));
        assertEquals("cane", Host.rows(list).get(list.getSelectedItemPosition()));
    }
}
