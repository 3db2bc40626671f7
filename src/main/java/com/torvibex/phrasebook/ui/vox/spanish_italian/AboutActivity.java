/*
 * Shows an About page in a WebView, built as one HTML string from string resources, the package's
 * version name and the loaded dictionary's metadata. onCreate requests the indeterminate progress
 * window feature before setContentView, fetches the shared core from the application and
 * initializes it if needed, configures the WebView and then starts LoadAboutTask with this
 * activity. buildAboutHtml, setProgressVisible and appendLink are static helpers that take the
 * activity or buffer as a parameter, so other classes in the package can call them. buildAboutHtml
 * reads appComponent, so it depends on onCreate having set that field first. The brand resource
 * decides which sections appear and how the text is colored.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvibex.phrasebook.DictionaryReader;
import com.torvibex.phrasebook.PhrasebookCore;
import com.torvibex.phrasebook.SettingsStore;
import com.torvibex.phrasebook.Utils;

/*
 * An "About" screen for the app
 */
public class AboutActivity extends Activity {
    WebView webView; // This is the view which displays the content.
    String subtitle;
    /**
     * Shared core set in onCreate; buildAboutHtml reaches the dictionary through its word list
     * manager, so the field is null until onCreate has run.
     */
    PhrasebookCore appComponent;

    /**
     * Asks the PackageManager for this package's own entry. On NameNotFoundException it returns
     * null, and buildAboutHtml formats that null into the version line unchanged.
     */
    final String getVersionName() {
        String versionName;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = null;
        }
        return versionName;
    }

    static String buildAboutHtml(AboutActivity activity) {
        DictionaryReader dictionary = activity.appComponent.getWordListManager().getDictionary();
        StringBuffer sb = new StringBuffer();
        // Only this brand gets white body text. The page background comes from colorBg, which
        // onCreate sets on the WebView.
        if (activity.getString(R.string.shdd_brand_dictonary).equals("WatHoe")) {
            sb.append("<HTML><BODY text=\"#ffffff\">");
        } else {
            sb.append("<HTML><BODY>");
        }
        sb.append("<center>").append("<b>");
        // Reused below to drop the web link and the dictionary-info footer for this brand.
        boolean isLangenscheidt = activity.getString(R.string.shdd_brand_dictonary).equals("Langenscheidt");
        String name;
        if (isLangenscheidt && activity.getString(R.string.shdd_brand_dictonary_subname).equals("Polish")) {
            // The name resource holds "locale:name" pairs separated by ';', with a "default" fallback
            String localizedName = null;
            name = null;
            // Example: with locale "pl" and the resource "default:X;pl:Y", localizedName becomes Y
            // and replaces X. With locale "de" it stays null and X is used. If no entry matches
            // either key, name stays null and StringBuffer appends the text "null".
            String[] entries = activity.getString(R.string.shdd_about_name).split(";");
            for (String entry : entries) {
                String[] parts = entry.split(":");
                if (activity.getString(R.string.locale).equals(parts[0])) {
                    localizedName = parts[1];
                } else if ("default".equals(parts[0])) {
                    name = parts[1];
                }
            }
            if (localizedName != null) {
                name = localizedName;
            }
        } else {
            name = activity.getString(R.string.shdd_about_name);
        }
        sb.append("<font size=4>").append(name).append("</font>");
        sb.append("</b>").append("</center>").append("<BR>");
        sb.append(activity.getString(R.string.shdd_about_version, activity.getVersionName())).append("<BR>");
        StringBuilder databaseVersion = new StringBuilder();
        // Example: major 2 and minor 5 give "2.5".
        databaseVersion.append(dictionary.getDatabaseMajorVersion()).append(".")
                .append(dictionary.getDatabaseMinorVersion());
        sb.append(activity.getString(R.string.shdd_database_version, databaseVersion.toString())).append("<BR><BR>");
        // The trial check comes first. The unregistered text appears only when both SettingsStore
        // and Utils report no registration; otherwise the registered text is shown.
        if (Utils.isTrial(activity)) {
            sb.append("<font color=\"#FF0000\">").append(activity.getString(R.string.IDS_UNREGISTERED_TRIAL))
                    .append("<BR><BR></font>");
        } else if (!SettingsStore.isRegistered() && !Utils.isRegistered(activity)) {
            sb.append("<font color=\"#FF0000\">").append(activity.getString(R.string.IDS_UNREGISTERED2))
                    .append("<BR><BR></font>");
        } else {
            sb.append(activity.getString(R.string.IDS_REGISTERED)).append("<BR><BR>");
        }
        if (activity.getString(R.string.shdd_brand_dictonary).equals("Enciclopedia_Catalana")) {
            // For this brand the resource is parsed as HTML and flattened to plain text, so its
            // tags are dropped before being appended.
            sb.append(Html.fromHtml(activity.getString(R.string.shdd_about_web_text_brand)).toString())
                    .append("<BR><BR>");
        } else {
            sb.append(activity.getString(R.string.shdd_about_web_text_brand)).append("<BR><BR>");
        }
        if (!activity.getString(R.string.shdd_brand_dictonary).equals("Enciclopedia_Catalana")) {
            if (activity.getString(R.string.shdd_brand_dictonary).equals("VOX")) {
                sb.append(activity.getString(R.string.shdd_about_copyRight_by)).append("<BR><BR>");
            } else {
                sb.append(activity.getString(R.string.shdd_about_copyRight, "2013")).append("<BR><BR>");
            }
        }
        if (!isLangenscheidt) {
            sb.append(activity.getString(R.string.shdd_about_web)).append(" ");
            appendLink(sb, activity.getString(R.string.shdd_about_web_text1));
            sb.append("<BR>");
        }
        // Polish Langenscheidt gets its own support text and link; every other case uses the
        // generic support pair.
        if (isLangenscheidt && "Polish".equals(activity.getString(R.string.shdd_brand_dictonary_subname))) {
            sb.append(activity.getString(R.string.shdd_about_support_polish)).append(" ");
            appendLink(sb, activity.getString(R.string.shdd_about_support_polish_text1));
            sb.append("<BR><BR>");
        } else {
            sb.append(activity.getString(R.string.shdd_about_support)).append(" ");
            appendLink(sb, activity.getString(R.string.shdd_about_support_text1));
            sb.append("<BR><BR>");
        }
        sb.append(activity.getString(R.string.shdd_about_articles, dictionary.getArticleCount()))
                .append("<BR><BR>");
        if (!isLangenscheidt) {
            // Info entries are read in the interface language: entry 2 is appended as is, entry 12
            // is formatted into the provider text and entry 13 becomes a link.
            int language = Utils.getInterfaceLanguage();
            sb.append(dictionary.getInfo().getWord(language, 2)).append("<BR>");
            sb.append(activity.getString(R.string.shdd_about_provider, dictionary.getInfo().getWord(language, 12)))
                    .append("<BR>");
            appendLink(sb, dictionary.getInfo().getWord(language, 13));
        }
        return sb.toString();
    }

    /**
     * Toggles the title-bar spinner. This works only because onCreate requested
     * FEATURE_INDETERMINATE_PROGRESS.
     */
    static void setProgressVisible(AboutActivity activity, boolean visible) {
        activity.getWindow().setFeatureInt(Window.FEATURE_INDETERMINATE_PROGRESS,
                visible ? Window.PROGRESS_VISIBILITY_ON : Window.PROGRESS_VISIBILITY_OFF);
    }

    static void appendLink(StringBuffer sb, String url) {
        sb.append("<a href=\"");
        if(url.startsWith("http")) {
            sb.append(url);
        } else {
            sb.append("http://").append(url);
        }
        sb.append("\">");
        sb.append(url);
        sb.append("</a>");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start the loading charm...
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        // The core is initialized here only if it is not already, using the registration state
        // from Utils.
        appComponent = ((LaunchApplication)getApplication()).getCore(this);
        if (!appComponent.isInitialized())
            appComponent.initialize(Utils.isRegistered(getApplicationContext()), false);

        setContentView(R.layout.about);
        setTitle(TabActivity.getAppTitle(this));

        // Render our page
        webView = (WebView)findViewById(R.id.web);
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on for the generated page.
        settings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(R.color.colorBg));
        webView.setWebViewClient(new AboutWebViewClient(this));

        // Start the web loading process
        (new LoadAboutTask(this)).execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // When handleMenuKey declines, control falls into the empty default case and on to
                // the superclass.
                if (Utils.handleMenuKey(event)) return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }
}
