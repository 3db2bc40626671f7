/*
 * Opens the menu with the menu key and checks its five rows, the disabled header and the text
 * size. Clicking rows must start the About screen, and an article's translation with its list id
 * and position. A second test runs About with a paused background executor, so its page is built
 * only after runAll and an idle main looper. It then checks the version, the registration text and
 * the provider in the HTML.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvibex.phrasebook.Items.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static ListView menu(TabActivity tabs) {
        BookActivity book = Host.open(tabs, NavSection.catalog, BookActivity.class);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        // The catalog tab does not consume the menu key; the launcher does, and it shows the
        // dialog.
        assertFalse(book.onKeyDown(KeyEvent.KEYCODE_MENU, key));
        assertTrue(tabs.onKeyDown(KeyEvent.KEYCODE_MENU, key));
        return ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
    }

    private static String title(ListAdapter adapter, int row) {
        return ((MenuItem) adapter.getItem(row)).getTitle();
    }

    @Test
    public void menuRowsOpenAboutAndArticles() {
        TabActivity tabs = Host.start();
        ListView list = menu(tabs);
        ListAdapter adapter = list.getAdapter();
        assertEquals(5, adapter.getCount());
        // Row 0 carries the app title and leads to About.
        assertEquals(TabActivity.getAppTitle(tabs), title(adapter, 0));
        assertEquals("VOX Frases español-italiano", title(adapter, 1));
        // Row 1 is the catalog's name, a header, so it is disabled.
        assertFalse(adapter.isEnabled(1));
        assertEquals("Pronunciación italiana", title(adapter, 2));
        assertEquals("Números", title(adapter, 3));
        assertEquals("Cortesía", title(adapter, 4));
        TextView row = (TextView) adapter.getView(2, null, list).findViewById(android.R.id.text1);
        // 22sp in pixels is 22 times the scaled density; the 0.1 tolerance allows for float
        // rounding.
        assertEquals("large text, 22sp", 22 * tabs.getResources().getDisplayMetrics().scaledDensity, row.getTextSize(), 0.1f);

        list.performItemClick(null, 0, 0);
        // About is started directly, not for a result.
        assertEquals(AboutActivity.class.getName(),
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        // A fresh menu dialog is opened for the second click.
        list = menu(tabs);
        list.performItemClick(null, 3, 3);
        Intent intent = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(TranslateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Números", intent.getStringExtra("word"));
        assertEquals(3, intent.getIntExtra("listId", -1));
        // Menu row 3 opens the article at wordId 1 of list 3, so the row index and the article's
        // position differ.
        assertEquals(1, intent.getIntExtra("wordId", -1));
    }

    @Test
    public void aboutShowsVersionRegistrationAndProvider() {
        Host.start();
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTask work now queues on this executor, so About's background loading waits until
        // runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        background.runAll();
        // Idling delivers the background result on the main thread, where the page gets loaded.
        shadowOf(Looper.getMainLooper()).idle();
        String html = shadowOf(about.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Database version: 3.14"));
        assertTrue(html, html.contains(about.getString(R.string.IDS_UNREGISTERED2)));
        assertTrue(html, html.contains("Provider: Larousse Editorial"));
        // About's title must match the launcher's app title.
        assertEquals(TabActivity.getAppTitle(about), about.getTitle().toString());
    }
}
