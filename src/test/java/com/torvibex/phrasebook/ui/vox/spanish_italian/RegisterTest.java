/*
 * Walks through the register dialog that an unregistered launch shows. The dialog carries the
 * device code. A wrong key gives a dialog with a warning and leaves registration unset, both in
 * memory and in the Settings preferences. The positive button on that dialog brings back a new
 * register dialog, and its neutral button opens the app's store page.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.torvibex.phrasebook.SettingsStore;
import com.torvibex.phrasebook.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static AlertDialog click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the dialog that a click posts appear before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aTypedKeyIsRefusedAndBuyOpensTheStore() {
        TabActivity tabs = Host.start();
        AlertDialog register = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Utils.getDeviceCode(tabs), ((EditText) register.findViewById(R.id.part1)).getText().toString());
        ((EditText) register.findViewById(R.id.part2)).setText("1234-5678");

        AlertDialog wrong = click(register, DialogInterface.BUTTON_POSITIVE);
        assertEquals(-65536, ((TextView) wrong.findViewById(R.id.partWrong)).getCurrentTextColor());
        assertFalse(SettingsStore.isRegistered());
        // The stored flag is read under key r, with false when it is absent.
        assertFalse(tabs.getSharedPreferences("Settings", 0).getBoolean("r", false));

        AlertDialog again = click(wrong, DialogInterface.BUTTON_POSITIVE);
        // The retry must be a new dialog, not the first one shown again.
        assertNotSame(register, again);
        assertEquals(Utils.getDeviceCode(tabs), ((EditText) again.findViewById(R.id.part1)).getText().toString());

        click(again, DialogInterface.BUTTON_NEUTRAL);
        Intent store = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is addressed by this app's package name.
        assertEquals("market://details?id=" + tabs.getPackageName(), store.getDataString());
    }
}
