/*
 * Static helpers that the screens share: settings lookups through SettingsStore, device and
 * storage values for the engines, and small UI actions such as toasts, the keyboard and the market
 * link. They also build the intents and dialogs that open a phrase on TranslateActivity.
 * startSearch is the longest path. It runs a wildcard search on the primary reader and lists the
 * results, then restores the catalog list and the folders the reader held before the search.
 */
package com.torvibex.phrasebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.ui.vox.spanish_italian.BookActivity;
import com.torvibex.phrasebook.ui.vox.spanish_italian.LaunchApplication;
import com.torvibex.phrasebook.ui.vox.spanish_italian.R;
import com.torvibex.phrasebook.ui.vox.spanish_italian.SearchMode;
import com.torvibex.phrasebook.ui.vox.spanish_italian.TabActivity;
import com.torvibex.phrasebook.ui.vox.spanish_italian.TranslateActivity;

import java.util.ArrayList;

/**
 * Helpers that the screens share.
 */
public final class Utils {
    /**
     * Request code under which TranslateActivity is started, both from the item menu and from the
     * search results.
     */
    private static final int REQUEST_TRANSLATE = 201;

    private Utils() {
    }

    public static int getInterfaceLanguage() {
        return SettingsStore.getLanguage().getId();
    }

    /**
     * The context is not consulted; the answer comes from SettingsStore alone.
     */
    public static boolean isRegistered(Context context) {
        return SettingsStore.isRegistered();
    }

    // A trial runs the premium features unregistered.
    public static boolean isTrial(Context context) {
        return !SettingsStore.isRegistered() && SettingsStore.isPremium();
    }

    // This build has no feedback screen.
    public static boolean isFeedbackEnabled(Context context) {
        return false;
    }

    /**
     * unit is not consulted, so every unit maps to the app's private files directory.
     */
    public static String getStorage(Context context, int unit) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getDeviceCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.valueOf turns a null ANDROID_ID into the text "null", so hashCode always has a
        // string to work on. %08X prints the 32-bit hash as eight uppercase hex digits: a hash of
        // 255 gives "000000FF", and a negative hash prints as its two's-complement form.
        return String.format("%08X", String.valueOf(id).hashCode());
    }

    public static String getProductId(Context context) {
        return context.getPackageName();
    }

    public static void openMarket(Context context, String productId) {
        // The market: URI goes to whichever installed app handles that scheme.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + productId)));
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    // A held menu key repeats: the repeats are swallowed, the first press goes on to the menu.
    public static boolean handleMenuKey(KeyEvent event) {
        // Returning true marks the event as handled. A repeat count of 0 returns false, so the
        // menu opens; a count of 3 returns true.
        return event.getRepeatCount() > 0;
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus moves first so that the keyboard attaches to this field.
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * TranslateActivity reads listId, wordId and pictureSize back under these same keys.
     * pictureSize becomes the width of the picture on its page.
     */
    public static Intent createPhraseIntent(Context context, String word, int listId, int position, int pictureSize) {
        return new Intent(context, TranslateActivity.class).putExtra("word", word).putExtra("listId", listId)
                .putExtra("wordId", position).putExtra("pictureSize", pictureSize);
    }

    // Shows the catalog at the given folders' positions.
    public static void openPath(Activity parent, ArrayList path) {
        ((TabActivity) parent).openPath(new Intent(parent, BookActivity.class).putExtra("path", path));
    }

    public static void showItemMenu(Activity activity, PhrasebookCore core, WordItem item) {
        // Folders have no translation to open, so they get no menu.
        if (item.isFolder()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(item.getText())
                .setItems(new CharSequence[] {activity.getString(R.string.item_open)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item's list and position are passed so that TranslateActivity
                        // reselects exactly this entry, with 100 as the picture width.
                        activity.startActivityForResult(createPhraseIntent(activity, item.getText(), item.getListId(),
                                item.getPosition(), 100), REQUEST_TRANSLATE);
                    }
                }).show();
    }

    // Searches the whole catalog; the matching phrases are offered, and the chosen one opens.
    public static void startSearch(Activity activity, EditText input, SearchMode mode, int catalog) {
        WordListManager manager = ((LaunchApplication) activity.getApplication()).getCore(activity).getWordListManager();
        DictionaryReader reader = manager.getPrimaryCache();
        // The reader's path ends with the current item's position. Removing that last entry leaves
        // only the folders to re-enter after the search.
        ArrayList<Integer> folders = reader.getPath();
        folders.remove(folders.size() - 1);
        // catalog indexes the manager's catalog lists; for example, 0 picks the first catalog's
        // list id.
        int catalogList = (Integer) manager.getCatalogLists().get(catalog);
        // The search covers the selected list, so the catalog list is selected first.
        reader.selectList(catalogList);
        manager.flushPrimary();
        int results = reader.search(input.getText().toString().trim());
        // -1 means nothing matched, and a toast appears instead of the dialog.
        if (results == -1) {
            showToast(activity, activity.getString(R.string.search_nothing));
            return;
        }
        // The results form a list of their own. Its words become the dialog's titles, with
        // position i giving title i.
        reader.selectList(results);
        String[] titles = new String[reader.getWordCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = reader.getWord(i, 0);
        }
        // The reader now holds the results list, so selecting the catalog list starts again at its
        // top. Reopening each saved folder in order then restores the level the reader had before
        // the search.
        reader.selectList(catalogList);
        for (int folder : folders) {
            reader.openFolder(folder);
        }
        new AlertDialog.Builder(activity).setTitle(R.string.search_title).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The results list id and the chosen index are passed, so TranslateActivity
                // selects the results list and opens the entry at that index.
                activity.startActivityForResult(createPhraseIntent(activity, titles[which], results, which, 100),
                        REQUEST_TRANSLATE);
            }
        }).show();
    }
}
