/*
 * Browses the phrasebook as a folder tree. A BookNavigator over the word list manager exposes
 * several lists, and stacks holds one PathStack per list index, recording the pushed positions
 * that lead to the current folder. Every navigation source (home, up, back, an intent "path"
 * extra, onIntentReceived, activity results) changes the current stack. refresh then reloads that
 * stack, and updateList rebinds the adapter, the breadcrumb title and the button visibility. The
 * static HistoryStack keeps earlier positions: back consults it before popping the path, while
 * home and up clear it. pendingSelection carries a list position from a navigation step into the
 * next updateList, which applies it and resets it to -1.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvibex.phrasebook.BookNavigator;
import com.torvibex.phrasebook.DictionaryReader;
import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.Language;
import com.torvibex.phrasebook.PathStack;
import com.torvibex.phrasebook.PhrasebookCore;
import com.torvibex.phrasebook.SearchFieldController;
import com.torvibex.phrasebook.SettingsStore;
import com.torvibex.phrasebook.Utils;
import com.torvibex.phrasebook.WordListAdapter;
import com.torvibex.phrasebook.WordListManager;

import java.util.ArrayList;

public class BookActivity extends Activity implements AdapterView.OnItemLongClickListener, IntentResultListener {
    private static final int INTENT_REQUEST_TREE = 200;

    /**
     * onCreate adds the same rootStack object once per list, so every index refers to a single
     * shared PathStack.
     */
    ArrayList<PathStack> stacks = new ArrayList<PathStack>();
    private PhrasebookCore appComponent;
    private ListView listView;
    /* package */ BookNavigator navigator;
    private TextView titleView;
    private View titleSeparator;
    private ImageView panelView;
    ImageButton upButton;
    ImageButton homeButton;
    private ImageButton searchButton;
    /**
     * Set by back when a history entry carries a callback. The next refresh then defers the list
     * update by 888 ms through BookRefreshTask and clears the flag.
     */
    private boolean skipNextRefresh;
    /* package */ AlertDialog searchDialog;
    /**
     * True after an intent supplied a path. It forces the next updateList to reattach the adapter
     * and is cleared there.
     */
    private boolean openedWithPath = false;
     /**
      * -1 means no position is waiting to be selected.
      */
     int pendingSelection = -1;

    private View.OnClickListener navClickListener = new BookButtonListener(this);

    /**
     * Example: ["A","B","C"] gives "A → B → C". An empty list gives an empty builder, which
     * updateList takes as the signal to hide the title.
     */
    public static StringBuilder joinPath(ArrayList<String> path) {
        int pathLength = path.size();
        StringBuilder buffy = new StringBuilder();
        for (int i = 0; i < pathLength; i++) {
            buffy.append(path.get(i));
            if (i < pathLength - 1)
                buffy.append(" → ");
        }
        return buffy;
    }

    /**
     * HOME clears both the history and the path. UP first remembers the position of the folder
     * being left, so the parent list scrolls back to it, and then pops one level. Any other
     * direction only reloads the stack and refreshes with reset.
     */
    final void navigate(PathStack navStack, Direction direction) {
        switch(direction) {
            case HOME:
                HistoryStack.clearHistory();
                navStack.clear();
                break;
            case UP:
                pendingSelection = navStack.getLastPosition();
                HistoryStack.clearHistory();
                navStack.pop();
                break;
            default:
                break;
        }
        navStack.load();
        refresh(true);
    }

    /**
     * Static access to the private updateList for other classes in this package.
     */
    static void applyListUpdate(BookActivity activity, boolean reset) {
        activity.updateList(reset);
    }

    private void refresh(boolean reset) {
        // Reloads the active stack first. The exception is ignored when stacks has no entry at the
        // current index, for example after onDestroy has cleared it.
        try {
            stacks.get(navigator.getCurrentIndex())
                    .load();
        } catch (IndexOutOfBoundsException e) {
            // do nothing
        }
        if (skipNextRefresh) {
            skipNextRefresh = false;
            listView.getHandler().postDelayed(new BookRefreshTask(this, reset), 888);
        } else {
            updateList(reset);
        }
    }

    private void handleIntentPath(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The extra is read as an integer list, and restorePath replaces the active stack
                // with it.
                if (extras.containsKey("path")) {
                    restorePath(extras.getIntegerArrayList("path"));
                    openedWithPath = true;
                }
            }
        }
    }

    /**
     * Clears the active stack and pushes the positions in list order. Example: [3,0,5] pushes 3,
     * then 0, then 5, leaving 5 on top.
     */
    private void restorePath(ArrayList<Integer> path) {
        PathStack navStack = stacks.get(navigator.getCurrentIndex());
        navStack.clear();
        for (Integer pathInt : path) {
            navStack.push(pathInt);
        }
    }

    /**
     * The first call only creates the adapter. Later calls reload and notify it, and with
     * forceRefresh (or a path from an intent) they set the same adapter on the list again first.
     */
    private void updateList(boolean forceRefresh) {
        forceRefresh = forceRefresh || openedWithPath;
        WordListAdapter listAdapter = (WordListAdapter) listView.getAdapter();

        if (listAdapter == null) {
            listView.setAdapter(new WordListAdapter(appComponent, this));
        } else {
            if (forceRefresh) {
                listView.setAdapter(listAdapter);
            }
            listAdapter.reload();
            listAdapter.notifyDataSetChanged();
        }
        StringBuilder title = joinPath(stacks.get(navigator.getCurrentIndex())
                .getTitles());
        if (title.length() == 0) {
            titleView.setVisibility(View.GONE);
            titleSeparator.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleSeparator.setVisibility(View.VISIBLE);
        }
        titleView.setText(title.toString());
        PathStack stack = stacks.get(navigator.getCurrentIndex());
        homeButton.setVisibility(stack.isRoot() ? View.GONE : View.VISIBLE);
        // The up button's visibility is updated only for these two brands; for others it keeps its
        // state from the layout.
        if(getString(R.string.shdd_brand_dictonary).equals("Langenscheidt")
                || getString(R.string.shdd_brand_dictonary).equals("Berlitz")){
            upButton.setVisibility(stack.isRoot() ? View.GONE : View.VISIBLE);
        }
        searchButton.setVisibility(View.VISIBLE);
        // The pending position applies to one update only; both it and openedWithPath are reset
        // below.
        if (pendingSelection != -1) {
            listView.setSelection(pendingSelection);
        }
        pendingSelection = -1;
        openedWithPath = false;
    }

    /**
     * Builds the search dialog around the search_input layout and keeps the dialog and its
     * EditText in package fields for the listener classes. The positive button is disabled right
     * after show(), once the button exists.
     */
    final void showSearchDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.search_title);
            View layout = getLayoutInflater().inflate(R.layout.search_input, null);
            searchInput = (EditText) layout.findViewById(R.id.input_text);
            SearchFieldController searchFieldController = new SearchFieldController(this, searchInput);
            searchInput.addTextChangedListener(new SearchTextWatcher(this, searchFieldController));
            builder.setView(layout);
            builder.setPositiveButton(R.string.search_title, new ConfirmClickListener(this));
            builder.setNegativeButton(R.string.shdd_register_dialog_cancel, new DismissClickListener(this));

            searchDialog = builder.create();
            searchDialog.show();
            searchDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

            Utils.showKeyboard(this, searchInput);
    }

    /* package */ EditText searchInput;

    /**
     * Static access to refresh with reset for other classes in this package.
     */
    static void applyRefresh(BookActivity activity) {
        activity.refresh(true);
    }

    public final DictionaryReader getDictionary() {
        return navigator.getDictionary();
    }

    /**
     * Clears the history, drops the last element of the item's path so its parent folder opens,
     * restores that path, reloads and selects the item's position. Example: path [2,4,7] opens
     * [2,4]. An item with an empty path changes nothing.
     */
    @Override
    public final void onIntentReceived(Intent intent) {
        HistoryStack.clearHistory();
        WordItem finishUpWordItem = (WordItem) intent.getSerializableExtra("finishUpWordItem");
        if (!finishUpWordItem.getPath().isEmpty()) {
            finishUpWordItem.getPath().remove(finishUpWordItem.getPath().size() - 1);
            restorePath(finishUpWordItem.getPath());
            navigator.reload();
            refresh(true);
            listView.setSelection(finishUpWordItem.getPosition());
        }
    }

    protected final void goHome() {
        navigate(stacks.get(navigator.getCurrentIndex()), Direction.HOME);
    }

    /**
     * Any result code other than 4 pops one history entry into pendingSelection. The "goHome" and
     * "finishUp" extras are delegated to the parent TabActivity. Otherwise a RESULT_OK from the
     * tree request opens the returned path through the parent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 4) {
            if (HistoryStack.hasEntries()) {
                HistoryEntry entry = HistoryStack.pop();
                pendingSelection = entry.position;
            }
        }
        if (data != null && data.hasExtra("goHome")) {
            ((TabActivity) this.getParent()).goHome();
        } else if (data != null && data.hasExtra("finishUp")) {
            ((TabActivity) this.getParent()).finishUp(data);
        } else {
            switch (requestCode) {
                case INTENT_REQUEST_TREE:
                    if (resultCode == RESULT_OK && data != null) {
                        Utils.openPath(this.getParent(), data.getIntegerArrayListExtra("path"));
                    }
                    break;
            }
        }
    }

    /**
     * Only wires up views, listeners, the navigator and the stacks here. The list itself is first
     * filled by refresh in onResume, and a "path" extra from the launching intent is restored
     * last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        listView = (ListView) findViewById(R.id.listGrid);
        titleView = (TextView) findViewById(R.id.text_title);
        titleSeparator = findViewById(R.id.text_title_sep);
        panelView = (ImageView) findViewById(R.id.panel);
        homeButton = (ImageButton) findViewById(R.id.btn_home);
        homeButton.setOnClickListener(navClickListener);
        upButton = (ImageButton) findViewById(R.id.btn_up);
        upButton.setOnClickListener(navClickListener);
        searchButton = (ImageButton) findViewById(R.id.serachTop);
        searchButton.setOnClickListener(new BookBackListener(this));

        appComponent = ((LaunchApplication)getApplication()).getCore(this);
        WordListManager wordListManager  = appComponent.getWordListManager();
        navigator = new BookNavigator(wordListManager);
        PathStack rootStack = new PathStack();
        rootStack.setDictionary(navigator.getDictionary());
        // The content language follows the device locale's language code.
        SettingsStore.setLanguage(Language.fromCode(getResources().getConfiguration().locale.getLanguage()));
        // One entry per navigator list, each of them the same rootStack object.
        for (int i = 0; i < navigator.getCount(); i++) {
            stacks.add(rootStack);
        }
        navigator.reload();
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(new BookItemClickListener(this));
        navigator.getDictionary().prepare();

        handleIntentPath(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stacks.clear();
    }

    /**
     * Shows the item menu and reports the long click as consumed only for items that are not
     * folders.
     */
    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long longId) {
        WordItem wordItem = (WordItem) adapterView.getAdapter().getItem(position);
        Utils.showItemMenu(this, appComponent, wordItem);
        return !wordItem.isFolder();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (Utils.handleMenuKey(event)) return true;
                break;
            case KeyEvent.KEYCODE_SEARCH:
                showSearchDialog();
                return true;
            // At the root, back finishes the activity. With history, an entry that has a callback
            // sets skipNextRefresh, opens its path and runs the callback while staying on the
            // stack. An entry without a callback restores its position, opens its path and is
            // popped. Without history, back goes up one level. The key is always consumed.
            case KeyEvent.KEYCODE_BACK:
                PathStack stack = stacks.get(navigator.getCurrentIndex());
                if (stack.isRoot()) {
                    finish();
                } else if (HistoryStack.hasEntries()) {
                    HistoryEntry entry = HistoryStack.peek();
                    if(entry.callback != null) {
                        skipNextRefresh = true;
                        Utils.openPath(getParent(), entry.items);
                        entry.callback.run();
                    } else {
                        pendingSelection = entry.position;
                        Utils.openPath(getParent(), entry.items);
                        HistoryStack.pop();
                    }
                } else {
                    navigate(stack, Direction.UP);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

        @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentPath(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload and refresh without reset on every resume.
        navigator.reload();
        refresh(false);
    }
}
