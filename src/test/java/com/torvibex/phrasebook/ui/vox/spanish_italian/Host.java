/*
 * Builds the launcher activity, then builds a tab's activity from the intent its tab spec holds.
 * The launcher is set as that activity's parent and as the tab host's current activity, so code
 * that casts getCurrentActivity() reaches it. Host also builds the translation screen from the
 * last intent started for a result, after checking its request code, and reads list rows and page
 * HTML for the assertions.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowTabHost;

import java.util.ArrayList;

/** Starts the app as its launcher does, and plays the tab host's part for a tab's screen. */
final class Host {
    private Host() {
    }

    static TabActivity start() {
        return Robolectric.buildActivity(TabActivity.class).setup().get();
    }

    static <T extends Activity> T open(TabActivity tabs, NavSection section, Class<T> type) {
        Intent intent = Shadow.<ShadowTabHost.ShadowTabSpec>extract(
                shadowOf(tabs.getTabHost()).getSpecByTag(section.name())).getContentAsIntent();
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The parent is set before setup, so the activity's creation already sees the launcher.
        shadowOf(controller.get()).setParent(tabs);
        T child = controller.setup().get();
        ((ShadowActivityGroup) Shadow.extract(tabs)).setCurrentActivity(child);
        return child;
    }

    // The translation screen that the activity has just started for its result.
    static TranslateActivity translation(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Each screen starts the translation screen with request code 201; any other code fails
        // the test here.
        org.junit.Assert.assertEquals(201, started.requestCode);
        return Robolectric.buildActivity(TranslateActivity.class, started.intent).setup().get();
    }

    static String page(TranslateActivity translation) {
        return shadowOf(translation.webView).getLastLoadDataWithBaseURL().data;
    }

    static ArrayList<String> rows(ListView list) {
        ArrayList<String> rows = new ArrayList<String>();
        // Every adapter row is read, so each row must be a WordItem or the cast fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((com.torvibex.phrasebook.Items.WordItem) list.getAdapter().getItem(i)).getText());
        }
        return rows;
    }
}
