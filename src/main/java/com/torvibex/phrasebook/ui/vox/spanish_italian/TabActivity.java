/*
 * Starts the app by loading the saved settings and initializing the application's core once. It
 * adds a catalog tab and a dictionary tab only when the word list manager holds that content, and
 * shows the register dialog at once when the app is not registered. The menu key opens a dialog
 * over the menu adapter, with this activity as its click listener. An additional info row starts
 * the translation screen for a result. A result carrying goHome or finishUp is routed to the
 * catalog by switching to its tab first, so that the current tab's activity can be cast to the
 * catalog screen.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TabHost;

import com.torvibex.phrasebook.Items.MenuItem;
import com.torvibex.phrasebook.PhrasebookCore;
import com.torvibex.phrasebook.RegisterDialogManager;
import com.torvibex.phrasebook.SettingsStore;
import com.torvibex.phrasebook.Utils;
import com.torvibex.phrasebook.WordListManager;

/**
 * The launcher: the catalog and dictionary tabs, the menu, and the registration dialog.
 */
public class TabActivity extends android.app.TabActivity implements DialogInterface.OnClickListener {
    /**
     * Request code for the translation screen started from the menu; the tab screens' tests expect
     * the same 201.
     */
    private static final int INTENT_REQUEST_TREE = 201;

    private MenuAdapter menuAdapter;

    public static int getTitleRes(Activity activity) {
        return R.string.app_name;
    }

    public static String getAppTitle(Activity activity) {
        return activity.getString(getTitleRes(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings load first and are saved again on each pause under the same preferences name.
        SettingsStore.loadSettings(getSharedPreferences("Settings", MODE_PRIVATE));
        HistoryStack.updateFromBrand(this);
        PhrasebookCore core = ((LaunchApplication) getApplication()).getCore(this);
        // The core lives in the application, so a recreated activity reuses it instead of
        // initializing it again.
        if (!core.isInitialized()) {
            core.initialize(Utils.isRegistered(this), false);
        }
        WordListManager manager = core.getWordListManager();
        menuAdapter = new MenuAdapter(this, this, manager);
        TabHost tabHost = getTabHost();
        // Either tab may be missing; only the catalog tab receives the launching intent's extras.
        if (manager.hasCatalog()) {
            tabHost.addTab(tabHost.newTabSpec(NavSection.catalog.name()).setIndicator(getString(R.string.shdd_menu_books))
                    .setContent(new Intent(this, BookActivity.class).putExtras(getIntent())));
        }
        if (manager.hasDictionary()) {
            tabHost.addTab(tabHost.newTabSpec(NavSection.dictionary.name()).setIndicator(getString(R.string.shdd_menu_dict))
                    .setContent(new Intent(this, DictionaryActivity.class)));
        }
        // An unregistered app gets the register dialog over the tabs right after they are created.
        if (!Utils.isRegistered(this)) {
            RegisterDialogManager registerDialog = RegisterDialogManager.getInstance();
            registerDialog.setActivity(this);
            registerDialog.showRegisterDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SettingsStore.saveSettings(getSharedPreferences("Settings", MODE_PRIVATE));
    }

    public final void switchTab(String tag) {
        getTabHost().setCurrentTabByTag(tag);
    }

    // The catalog's top.
    public final void goHome() {
        // Switching first makes getCurrentActivity() the catalog's BookActivity, which the cast
        // below needs.
        switchTab(NavSection.catalog.name());
        ((BookActivity) getCurrentActivity()).goHome();
    }

    // A translation screen's close: the catalog shows the item's folder.
    public final void finishUp(Intent data) {
        // The same switch-then-cast order applies; the catalog screen must implement
        // IntentResultListener.
        switchTab(NavSection.catalog.name());
        ((IntentResultListener) getCurrentActivity()).onIntentReceived(data);
    }

    // Hands a "path" intent to the catalog, as a new intent.
    public final void openPath(Intent intent) {
        switchTab(NavSection.catalog.name());
        ((BookActivity) getCurrentActivity()).onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key; any other key keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            new AlertDialog.Builder(this).setAdapter(menuAdapter, this).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // A menu row: the About screen, or an additional info article in the translation screen.
    @Override
    public void onClick(DialogInterface dialog, int position) {
        MenuItem item = (MenuItem) menuAdapter.getItem(position);
        // Only types 3 and 4 act here; every other row type does nothing when clicked.
        if (item.getType() == 3) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (item.getType() == 4) {
            // The row's title, list id and position become the phrase the translation screen
            // opens; MenuTest reads them back as the word, listId and wordId extras.
            startActivityForResult(Utils.createPhraseIntent(this, item.getTitle(), item.getListId(), item.getPosition(), 100),
                    INTENT_REQUEST_TREE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // goHome takes priority when both extras are present; null data, or neither extra, leaves
        // the tabs as they are.
        if (data != null && data.hasExtra("goHome")) {
            goHome();
        } else if (data != null && data.hasExtra("finishUp")) {
            finishUp(data);
        }
    }
}
