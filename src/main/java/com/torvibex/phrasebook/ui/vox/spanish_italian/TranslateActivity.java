/*
 * Displays one item of the primary reader as an HTML page in a web view, chosen by the listId and
 * wordId extras of its intent. refreshContent selects the list, stores the item as the current
 * word and tells the word listener. showArticle builds the page, and WebImage loads it along with
 * its picture. The previous and next buttons move through WordNavigator. onBackPressed and
 * setFinishUpResult report the last shown word to the caller. Several fields are package-visible
 * so that the listener, navigator and other helpers can read and change them.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.torvibex.phrasebook.DictionaryReader;
import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.SettingsStore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The translation screen of a phrase, word or article: its text, translation and picture, with
 * the previous and next items of its list.
 */
public class TranslateActivity extends Activity implements View.OnClickListener {
    /**
     * Runs of letters and apostrophes; each run becomes one link in a dictionary translation. For
     * example, "l'ami, cher" yields "l'ami" and "cher".
     */
    private static final Pattern WORD = Pattern.compile("[\\p{L}']+");

    WebView webView;
    DictionaryReader dictionary;
    /**
     * True only while onCreate shows the first item.
     */
    boolean skipCounting;
    /**
     * When this is above zero and the intent has the dict extra, onBackPressed hands the last word
     * back to the caller.
     */
    int wordChangeCount;
    WordItem lastWord;
    boolean pageLoaded;
    private final WordListener wordListener = new TranslateWordListener(this);
    private final WordNavigator navigator = new WordNavigator(this);
    private WebImage webImage;
    private ImageButton prevButton;
    private ImageButton nextButton;
    /**
     * -1 means no picture, and showArticle then adds no img tag.
     */
    private int pictureIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translate);
        webView = (WebView) findViewById(R.id.web);
        // This is the manager's primary reader; refreshContent reselects its list from the intent.
        dictionary = ((LaunchApplication) getApplication()).getCore(this).getWordListManager().getPrimaryCache();
        webImage = new WebImage(this, dictionary.getImageProvider());
        webView.setWebViewClient(webImage);
        prevButton = (ImageButton) findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(this);
        nextButton = (ImageButton) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
        // skipCounting brackets only the first refreshContent. Later calls, such as those from
        // selectWord, run with it false.
        skipCounting = true;
        refreshContent();
        skipCounting = false;
    }

    // Shows the item that the intent names now.
    final void refreshContent() {
        // The list must be selected before getItem, because getItem reads the position within
        // whichever list the reader holds.
        dictionary.selectList(getIntent().getIntExtra("listId", -1));
        // The item is translated by the reader and stored as the current word before the listener
        // is told.
        SettingsStore.setCurrentWord(dictionary.getItem(getIntent().getIntExtra("wordId", -1)));
        wordListener.onWordChanged();
    }

    final void updateNavigation() {
        // -1 from the navigator means there is no item in that direction, which disables the
        // button.
        prevButton.setEnabled(navigator.findPrevious() != -1);
        nextButton.setEnabled(navigator.findNext() != -1);
    }

    static void preparePicture(TranslateActivity activity, WordItem item) {
        activity.pictureIndex = item.getPictureIndex();
    }

    // A dictionary's translation links its words: choosing one shows the list's nearest word.
    static void showArticle(TranslateActivity activity, String text, String translation) {
        // The text is escaped, so any markup in it shows as characters rather than tags.
        StringBuilder html = new StringBuilder("<html><body><h2>").append(Html.escapeHtml(text)).append("</h2><p>");
        // Only a caller that set the dict extra gets linked words; every other caller gets the
        // plain escaped translation.
        if (activity.getIntent().getBooleanExtra("dict", false)) {
            Matcher words = WORD.matcher(translation);
            int end = 0;
            while (words.find()) {
                // The text between the previous match's end and this match's start is copied
                // escaped, then the match becomes a link to WORD_URL plus the URI-encoded word.
                // For example, "ser, estar" gives a link for ser, then the escaped ", ", then a
                // link for estar.
                html.append(Html.escapeHtml(translation.substring(end, words.start()))).append("<a href=\"").append(WebImage.WORD_URL)
                        .append(Uri.encode(words.group())).append("\">").append(Html.escapeHtml(words.group())).append("</a>");
                end = words.end();
            }
            // Appends, escaped, the tail after the last match, or the whole translation when
            // nothing matched.
            html.append(Html.escapeHtml(translation.substring(end)));
        } else {
            html.append(Html.escapeHtml(translation));
        }
        html.append("</p>");
        if (activity.pictureIndex != -1) {
            // The src is IMAGE_URL plus the picture index, which WebImage answers through the
            // reader's image provider given in onCreate. The width is the pictureSize extra, or
            // 100 when it is absent.
            html.append("<img src=\"").append(WebImage.IMAGE_URL).append(activity.pictureIndex).append("\" width=\"")
                    .append(activity.getIntent().getIntExtra("pictureSize", 100)).append("\">");
        }
        activity.webImage.load(html.append("</body></html>").toString(), activity.pictureIndex);
    }

    final void selectWord(String word) {
        // The listener is told first. refreshContent then shows whatever item the intent's listId
        // and wordId name.
        wordListener.onWordSelected(word, dictionary.getListId());
        refreshContent();
    }

    // The close result: the catalog shows the shown item in its folder.
    static void setFinishUpResult(TranslateActivity activity) {
        // WordItem is Serializable, so the whole shown item travels in the result.
        activity.setResult(RESULT_OK, new Intent().putExtra("finishUp", true).putExtra("finishUpWordItem", activity.lastWord));
    }

    @Override
    public void onClick(View view) {
        // Only the previous and next buttons register this activity as their listener, so any view
        // other than the previous button means next.
        if (view == prevButton) {
            navigator.moveToPrevious();
        } else {
            navigator.moveToNext();
        }
    }

    // Moved on from a dictionary word, the dictionary shows the last one.
    @Override
    public void onBackPressed() {
        // Result code 2 carries the list id and the last word's text; otherwise no result is set
        // here.
        if (getIntent().getBooleanExtra("dict", false) && wordChangeCount > 0) {
            setResult(2, new Intent().putExtra("listId", dictionary.getListId()).putExtra("word", lastWord.getText()));
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The listener is told on every path that calls finish, before the activity actually
        // finishes.
        wordListener.onFinished();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the web view is posted so that it runs after onDestroy returns rather than
        // inside it.
        new Handler().post(new WebViewDestroyer(this));
    }
}
