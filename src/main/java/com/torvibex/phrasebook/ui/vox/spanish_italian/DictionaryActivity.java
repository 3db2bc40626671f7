/*
 * Dictionary search screen. A SearchInput wrapped around the input field passes typed or spoken
 * words to DictionaryWordSelector, a DictionaryNavigator over the word list manager supplies the
 * current list and its translation direction, and a WordListAdapter shows the entries. openList
 * either switches direction to reach a requested list id or refreshes, and refreshList also
 * schedules five delayed tasks between 30 and 200 ms through scheduleLayoutRefresh. Speech and
 * phrase-screen results return through onActivityResult. handleIntent sets returningFromResult so
 * that the next onResume skips its own openList. applySearch and updateInputHint are static entry
 * points that take the activity.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.torvibex.phrasebook.DictionaryReader;
import com.torvibex.phrasebook.DictionaryNavigator;
import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.LanguagePair;
import com.torvibex.phrasebook.PhrasebookCore;
import com.torvibex.phrasebook.SearchInput;
import com.torvibex.phrasebook.SpeechInputController;
import com.torvibex.phrasebook.Utils;
import com.torvibex.phrasebook.WordListAdapter;
import com.torvibex.phrasebook.WordListManager;
import com.torvibex.phrasebook.WordSelectionListener;
import com.torvibex.phrasebook.controls.SearchButtonHandler;

import java.util.ArrayList;

public class DictionaryActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, IntentResultListener {

    /* package */ ListView listView;
    private ImageButton dirButton;
    private ImageButton speakButton;
    private ImageButton searchButton;
    /* package */ SearchInput searchWindow;
    private View paddingView;
    /* package */ DictionaryNavigator navigator;
    private PhrasebookCore appComponent;

    /**
     * Set by handleIntent and cleared in onResume, so one resume right after an intent does not
     * reload the list.
     */
    private boolean returningFromResult;
    /* package */ ArrayList results;

    /**
     * Receives words selected from the input field; searchWord passes terms through it as well.
     */
    WordSelectionListener inputListener = new DictionaryWordSelector(this);

    private SpeechInputController speechController;

    /**
     * Reloads the navigator first. When an id is given and differs from the current list, the
     * direction is switched silently, which refreshes on success; if the switch is not possible,
     * nothing is refreshed here. For -1 or a matching id, the list is simply refreshed.
     */
    private void openList(int id) {
        navigator.reload();

        if (id != -1 && navigator.getDictionary().getListId() != id)
            switchDirection(false);
        else
            refreshList();
    }

    static void applySearch(DictionaryActivity activity, String term) {
        activity.searchWord(term);
    }

    /**
     * Puts the term into the field and then runs the same selection path as typed input.
     */
    private void searchWord(String term) {
        searchWindow.setText(term);
        inputListener.selectWord(term);
    }

    private void switchDirection(boolean byHand) {
        // switchDirection on the navigator runs only when a reverse direction exists. On success
        // the list is refreshed, scrolled to the top and the input cleared, and the toast appears
        // only for a button press.
        boolean canSwitch = navigator.hasReverseDirection() && navigator.switchDirection();
        if (canSwitch) {
            refreshList();
            listView.setSelection(0);
            searchWindow.clear();
            speechController.updateVisibility(true);

            if (byHand) {
                Utils.showToast(this, getString(R.string.dict_change_dir,
                        navigator.getDirectionName(Utils.getInterfaceLanguage(), false)));
            }
        }
    }

    /**
     * The flag is set before openList so the following onResume keeps the list. The search itself
     * waits 200 ms after the list has been opened.
     */
    private void handleIntent(Intent intent) {
        returningFromResult = true;
        openList(intent.getIntExtra("listId", -1));
        String term = intent.getStringExtra("word");
        if (term != null) {
            searchWindow.setText(term);
            (new Handler()).postDelayed(new SearchRunnable(this, term), 200);
        }
    }

    /* package */ final void updatePadderVisibility() {
        // The padder is shown only when both the speak and the direction buttons are gone.
        boolean padderVisible = speakButton.getVisibility() == View.GONE && dirButton.getVisibility() == View.GONE;
        paddingView.setVisibility(padderVisible ? View.VISIBLE : View.GONE);
    }

    static final int DIALOG_RESULTS = 1;
    private static final int INTENT_REQUEST_SPEAK = 2;
    private static final int INTENT_REQUEST_TREE = 201;

    // Uses the short direction name when the full one does not fit into the input field
    static void updateInputHint(DictionaryActivity activity) {
        DictionaryNavigator nav = activity.navigator;
        SearchInput input = activity.searchWindow;
        int language = Utils.getInterfaceLanguage();
        String fullName = nav.getDirectionName(language, false);
        EditText editText = input.getEditText();
        // Example: width 300 with paddings 10 and 10 leaves 280. A full name measuring 280.4
        // rounds up to 281, which is more than 280, so the short name is used.
        int availableWidth = editText.getWidth() - editText.getPaddingLeft() - editText.getPaddingRight();
        input.setHint(nav.getDirectionName(language,
                Math.ceil(editText.getPaint().measureText(fullName)) > availableWidth));
        editText.requestLayout();
    }

    /* package */ final void scheduleLayoutRefresh() {
        (new Handler()).postDelayed(new DictionaryReloadTask(this), 30);
        (new Handler()).postDelayed(new DictionaryRestoreTask(this), 60);
        (new Handler()).postDelayed(new DictionaryUpdateTask(this), 90);
        (new Handler()).postDelayed(new DictionaryResumeTask(this), 150);
        (new Handler()).postDelayed(new DictionaryPopulateTask(this), 200);
    }

    private WordListAdapter currentAdapter() {
        return (WordListAdapter)listView.getAdapter();
    }

    /**
     * The delayed tasks are scheduled before the adapter update, so they run after it.
     */
    private void refreshList() {
        scheduleLayoutRefresh();
        WordListAdapter adapter = currentAdapter();
        if (adapter == null) {
            adapter = new WordListAdapter(appComponent, this);
            listView.setAdapter(adapter);
        } else {
            adapter.reload();
            adapter.notifyDataSetChanged();
        }
    }

    public final DictionaryNavigator getNavigator() {
        return navigator;
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Synchronized on the activity instance.
     */
    public final synchronized LanguagePair getLanguagePair() {
        return navigator.getDictionary().getLanguagePair();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("goHome")) {
            ((TabActivity) this.getParent()).goHome();
        } else if (data != null && data.hasExtra("finishUp")) {
            ((TabActivity) this.getParent()).finishUp(data);
        } else {
            switch (requestCode) {
                case INTENT_REQUEST_SPEAK:
                    switch (resultCode) {
                        case RESULT_OK:
                            // Tries the "results" extra first, then the standard recognizer extra.
                            // More than one candidate opens the choice dialog; otherwise the first
                            // candidate is searched directly.
                            results = data.getStringArrayListExtra("results");
                            if(results == null) {
                                results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                            }
                            if (results != null) {
                                if (results.size() > 1) {
                                    showDialog(DIALOG_RESULTS);
                                } else {
                                    searchWord((String) results.get(0));
                                }
                            }
                            break;
                    }
                    break;
                case INTENT_REQUEST_TREE:
                    // Result codes 2 and 3 carry a listId/word intent that is handled the same way
                    // as one received from outside.
                    if ((resultCode == 2 || resultCode == 3) && data != null) {
                        handleIntent(data);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ButtonDir:
                switchDirection(true);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After rotation and similar changes, the delayed refresh tasks run again.
        scheduleLayoutRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictionary_activity);
        // The title bar and home button are shown only for these two brands.
        findViewById(R.id.title_bar).setVisibility(getString(R.string.shdd_brand_dictonary).equals("Langenscheidt") || getString(R.string.shdd_brand_dictonary).equals("Berlitz") ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_home).setVisibility(getString(R.string.shdd_brand_dictonary).equals("Langenscheidt") || getString(R.string.shdd_brand_dictonary).equals("Berlitz") ? View.VISIBLE : View.GONE);
        appComponent = ((LaunchApplication) getApplication()).getCore(this);
        WordListManager applicationModel = appComponent.getWordListManager();
        navigator = new DictionaryNavigator(applicationModel);
        findViewById(R.id.btn_home).setOnClickListener(new ParentTabClickListener(this));
        listView = (ListView) findViewById(R.id.listGrid);
        dirButton = (ImageButton) findViewById(R.id.ButtonDir);
        speakButton = (ImageButton) findViewById(R.id.ButtonSpeak);
        searchButton = (ImageButton) findViewById(R.id.searchBtn);

        EditText windowInput = (EditText) findViewById(R.id.windowInput);
        searchWindow = new SearchInput(inputListener, windowInput, this);
        // PONS gets a fixed 17 dp input text size.
        if(getString(R.string.shdd_brand_dictonary).equals("PONS")) {
            windowInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }
        paddingView = findViewById(R.id.windowInputRightPadder);

        dirButton.setOnClickListener(this);
        // The direction button is shown only when the config supports switching.
        dirButton.setVisibility(appComponent.getConfig().hasDirectionSwitch() ? View.VISIBLE : View.GONE);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        speechController = new SpeechInputController(this, speakButton);
        speechController.setKeyListener(new KeyIgnoreListener(this));
        speechController.setStatusListener(new RefreshListener(this));
        new SearchButtonHandler(this, searchButton);
        // Runs after the direction button's visibility has been set, because the padder depends on
        // it.
        updatePadderVisibility();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case DIALOG_RESULTS:
                // Activity.showDialog calls onCreateDialog once per id and reuses the dialog
                // afterwards, so these items come from results at the time of that first creation.
                dialog = new AlertDialog.Builder(this).setItems((CharSequence[]) results
                        .toArray(new CharSequence[results.size()]), new DictionaryChoiceListener(this))
                        .setOnCancelListener(new DialogCancelListener(this)).create();
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DictionaryReader dictModel = navigator.getDictionary();

        WordItem listItem = (WordItem) currentAdapter().getItem(position);
        // Header rows are ignored. Any other row opens the phrase screen with the item's text,
        // list id, position and 100, marked with "dict", and its result comes back under
        // INTENT_REQUEST_TREE.
        boolean isHeader = dictModel.isHeader(position);
        if (!isHeader) {
            Intent intent = Utils.createPhraseIntent(this, listItem.getText(), listItem.getListId(),
                    listItem.getPosition(), 100);
            intent.putExtra("dict", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, INTENT_REQUEST_TREE);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
        WordItem item = (WordItem) parent.getAdapter().getItem(position);
        Utils.showItemMenu(this, appComponent, item);
        return !item.isFolder();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (Utils.handleMenuKey(event)) return true;
                break;
            case KeyEvent.KEYCODE_BACK:
                // Inside a TabActivity, back switches to the catalog tab and is consumed.
                // Otherwise the case falls through to the superclass.
                if (getParent() instanceof TabActivity) {
                    ((TabActivity)getParent()).switchTab(NavSection.catalog.name());
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on a normal resume only; a resume right after handleIntent is skipped
        // once.
        if (!returningFromResult)
            openList(-1);
        returningFromResult = false;
    }
}
