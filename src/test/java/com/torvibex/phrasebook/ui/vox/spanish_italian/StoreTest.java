/*
 * Two tests check what outlasts a start. The first opens LocaleStore and expects the version
 * "3.14", then expects open to throw on an empty directory. The second imitates two processes: one
 * TabActivity types a search word, stores a sound value and is paused so its settings are written.
 * The test then puts SettingsStore's static values to what a new process would start with, and
 * checks that a second TabActivity loads the saved values back and writes them again when paused.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.torvibex.phrasebook.LocaleStore;
import com.torvibex.phrasebook.SettingsStore;
import com.torvibex.phrasebook.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Test
    public void theDatabaseVersionIsTheShippedDataVersionAndADirectoryWithoutDataFails() throws Exception {
        Context app = Host.start().getApplicationContext();
        LocaleStore store = new LocaleStore(app);
        store.open(Utils.getStorage(app, 1), Utils.getDeviceCode(app));
        assertEquals("3.14", store.getDatabaseVersion());
        // The store is closed before the second open.
        store.close();

        File empty = new File(app.getCacheDir(), "empty");
        // The directory exists but holds nothing, so the expected failure comes from missing data
        // rather than from a missing path.
        empty.mkdirs();
        // Any Exception type satisfies this assertion.
        assertThrows(Exception.class, () -> store.open(empty.getPath(), Utils.getDeviceCode(app)));
    }

    @Test
    public void settingsSavedByOneStartAreLoadedByTheNext() {
        // The activity is built with Robolectric directly so the test keeps its controller and can
        // pause it.
        ActivityController<TabActivity> first = Robolectric.buildActivity(TabActivity.class).setup();
        BookActivity book = Host.open(first.get(), NavSection.catalog, BookActivity.class);
        book.findViewById(R.id.serachTop).performClick();
        ((EditText) book.searchDialog.findViewById(R.id.input_text)).setText("hola");
        SettingsStore.setStorageSound(2);
        // Pausing is the step the later assertions expect to have saved the settings.
        first.pause();
        // SoundBase goes straight into the "Settings" preferences after the pause. commit() writes
        // synchronously, and the next start is expected to read it back.
        first.get().getSharedPreferences("Settings", 0).edit().putBoolean("SoundBase", true).commit();

        // what the next process starts with
        SettingsStore.setSearchWord("");
        // These statics keep their values between the two activities in one JVM. Setting them
        // unlike the saved values means the assertions below can only pass if the next start
        // really loads the settings.
        SettingsStore.setStorageBase(0);
        SettingsStore.setStorageSound(0);
        SettingsStore.setRegistered(true);
        ActivityController<TabActivity> next = Robolectric.buildActivity(TabActivity.class).setup();
        // StorageBase is never set to 1 in this test, so the value 1 must come from what the first
        // start saved.
        assertEquals(1, SettingsStore.getStorageBase());
        assertEquals(2, SettingsStore.getStorageSound());
        assertTrue(SettingsStore.isSoundBase());
        assertFalse(SettingsStore.isRegistered());
        next.pause();
        SharedPreferences saved = next.get().getSharedPreferences("Settings", 0);
        // The search word was blanked above, so finding "hola" saved again means the second start
        // restored it before its own pause wrote it back.
        assertEquals("hola", saved.getString("SearchWord", null));
        assertEquals(1, saved.getInt("StorageBase", 0));
    }
}
