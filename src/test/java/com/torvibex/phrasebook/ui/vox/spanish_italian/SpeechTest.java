/*
 * The test checks the dictionary screen's microphone button against a fake recognizer. The
 * recognizer is registered with Robolectric's package manager and answered by a broadcast
 * receiver. Before each test, start() empties the static languageNames map in
 * SpeechInputController, so each test begins without entries left by an earlier one. hear() sets
 * the recognizer up, taps the mic, checks the recognition request and returns the given words as
 * the activity result. The tests expect that one result selects that word directly, while several
 * results are offered in a choice dialog first.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import static android.speech.RecognizerIntent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.os.Bundle;
import android.view.View;

import com.torvibex.phrasebook.SpeechInputController;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private TabActivity tabs;

    @Before
    public void start() {
        // The field is reached by its name through reflection. Renaming it in
        // SpeechInputController breaks this test only when it runs, not when it compiles.
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(SpeechInputController.class, "languageNames").clear();
        tabs = Host.start();
    }

    // Plays a recognizer that knows Spanish, taps the mic and hears the words.
    private DictionaryActivity hear(String... words) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "rec";
        info.activityInfo.metaData = new Bundle();
        // The meta-data names the component that answers language-details requests, so the app can
        // ask which languages are supported.
        info.activityInfo.metaData.putString(DETAILS_META_DATA, "rec.Details");
        // The same resolve info is registered for both recognition and web search.
        // micIsHiddenWithoutRecognizer skips this step and expects the button to be GONE.
        for (String action : new String[] {ACTION_RECOGNIZE_SPEECH, ACTION_WEB_SEARCH})
            shadowOf(tabs.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        tabs.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getResultExtras(true) creates the result bundle if there is none. Of the three
                // languages offered, the request below is expected to use es-ES.
                getResultExtras(true).putStringArrayList(EXTRA_SUPPORTED_LANGUAGES,
                        new ArrayList<>(Arrays.asList("it-IT", "es-ES", "es-MX")));
            }
        }, new IntentFilter(ACTION_GET_LANGUAGE_DETAILS));
        // The screen opens only after the recognizer and the receiver exist, so both are in place
        // when it decides whether to show the mic.
        DictionaryActivity dict = Host.open(tabs, NavSection.dictionary, DictionaryActivity.class);
        View mic = dict.findViewById(R.id.ButtonSpeak);
        assertEquals(View.VISIBLE, mic.getVisibility());
        mic.performClick();
        var started = shadowOf(dict).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals(ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        assertEquals("es-ES", started.intent.getStringExtra(EXTRA_LANGUAGE));
        // This delivers RESULT_OK and the recognized words to the activity as the answer to the
        // request just checked.
        shadowOf(dict).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words))));
        return dict;
    }

    private static void assertSelected(DictionaryActivity dict, String word) {
        // The expected position is the word's index among the list rows. For a word that is not
        // listed, indexOf gives -1, which equals ListView.INVALID_POSITION, so the assertion then
        // passes only if nothing is selected.
        assertEquals(Host.rows(dict.listView).indexOf(word), dict.listView.getSelectedItemPosition());
    }

    @Test
    public void micIsHiddenWithoutRecognizer() {
        assertEquals(View.GONE, Host.open(tabs, NavSection.dictionary, DictionaryActivity.class)
                .findViewById(R.id.ButtonSpeak).getVisibility());
    }

    @Test
    public void oneResultSelectsThatWord() {
        assertSelected(hear("gato"), "gato");
    }

    @Test
    public void severalResultsOfferTheChoice() {
        // With two results, a dialog must list them in the order heard. Clicking item 1 must close
        // the dialog and select "perro".
        DictionaryActivity dict = hear("mesa", "perro");
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("mesa", "perro"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(1);
        assertFalse(dialog.isShowing());
        assertSelected(dict, "perro");
    }
}
