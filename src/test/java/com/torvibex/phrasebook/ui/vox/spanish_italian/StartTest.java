/*
 * Right after start, the core must report that it is initialized and the Italian word list must be
 * found at index 2. The tab host must also have a tab tagged with the dictionary section's name,
 * and the catalog must open on its five top-level folders in the order given.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsWithBothTabsAndTheCatalogsFolders() {
        TabActivity tabs = Host.start();
        com.torvibex.phrasebook.PhrasebookCore core = ((LaunchApplication) tabs.getApplication()).getCore(tabs);
        assertTrue(core.isInitialized());
        // The expected index is boxed, so the two values are compared as objects with equals.
        assertEquals("each direction is found by its language", Integer.valueOf(2),
                core.getWordListManager().findIndexByLanguage(com.torvibex.phrasebook.Language.Italian.getId()));
        // Tabs are looked up by the enum constant's name, so the tab tags must equal NavSection
        // names.
        assertNotNull(shadowOf(tabs.getTabHost()).getSpecByTag(NavSection.dictionary.name()));
        BookActivity book = Host.open(tabs, NavSection.catalog, BookActivity.class);
        ListView list = (ListView) book.findViewById(R.id.listGrid);
        assertEquals(Arrays.asList("Saludos", "Restaurante", "Viaje", "Gracias", "Perdone"), Host.rows(list));
    }
}
