/*
 * Adapter for the tab's start menu: a few fixed rows (feedback, news, the tab title or a catalog
 * label) come first, followed by one row per entry in the word list manager's index map. The
 * constructor picks the layout once from the brand and subname string resources and fixes count
 * and headerRow. On every call, getItem rebuilds the same layout, subtracting the number of fixed
 * rows to find the entry position. getView turns each item into a new row.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvibex.phrasebook.DictionaryReader;
import com.torvibex.phrasebook.Items.MenuItem;
import com.torvibex.phrasebook.Utils;
import com.torvibex.phrasebook.WordListManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class MenuAdapter extends BaseAdapter {

    /**
     * Supplies the title resource for the tab-title row through TabActivity.getTitleRes.
     */
    final TabActivity activity;

    /**
     * Fixed rows plus one per index-map entry; it is set only in the constructor, so later changes
     * to the map's size are not reflected.
     */
    private int count;
    /**
     * Secondary dictionary; getItem selects dictionaryId and resets it before any folder lookup.
     */
    private DictionaryReader phrasebook;

    /**
     * First value of the additional info lists, or 0 when that list is empty.
     */
    private int dictionaryId;
    /**
     * Word 2 of the dictionary info in the interface language, shown only as row 1 of the default
     * layout.
     */
    private String catalogLabel;

    private Context context;
    private HashMap entries;

    private boolean isLangenscheidt;

    private LayoutInflater inflater;
    /**
     * Position drawn as a header and disabled. It is 1, the catalog label row, in the default
     * layout, and -1 in brand builds, where no position matches.
     */
    private int headerRow;

    public MenuAdapter(TabActivity tabActivity, Context context, WordListManager wordListManager) {
        count = 0;
        activity = tabActivity;
        this.context = context;
        entries = wordListManager.getIndexMap();
        ArrayList values = wordListManager.getAdditionalInfoLists();
        dictionaryId = (!values.isEmpty()) ? ((Integer) values.get(0)) : 0;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        phrasebook = wordListManager.getSecondaryCache();
        catalogLabel = phrasebook.getInfo().getWord(Utils.getInterfaceLanguage(), 2);
        isLangenscheidt = context.getString(R.string.shdd_brand_dictonary).equals("Langenscheidt");
        if (isLangenscheidt) {
            // Fixed row counts by subname: German has feedback, news and title, so 10 entries give
            // 13 rows; English has feedback and title, so 10 entries give 12.
            if ("German".equals(this.context.getString(R.string.shdd_brand_dictonary_subname))) {
                count = entries.size() + 3;
            } else if ("English".equals(this.context.getString(R.string.shdd_brand_dictonary_subname))) {
                count = entries.size() + 2;
            } else if ("Polish".equals(this.context.getString(R.string.shdd_brand_dictonary_subname))) {
                // Polish shows the feedback row only when Utils reports feedback enabled, giving 2
                // or 1 fixed rows.
                if (Utils.isFeedbackEnabled(this.context)) {
                    count = entries.size() + 2;
                } else {
                    count = entries.size() + 1;
                }
            } else {
                throw new RuntimeException("Bad subname for Langenscheidt phrasebook build: " + this.context.getString(R.string.shdd_brand_dictonary_subname));
            }
            headerRow = -1;
        } else {
            count = entries.size() + 2;
            headerRow = 1;
        }
    }

    /**
     * Returning false makes the list ask isEnabled for each row, which is how the header row is
     * turned off.
     */
    public final boolean areAllItemsEnabled() {
        return false;
    }

    public final int getCount() {
        return count;
    }

    public final Object getItem(int position) {
        MenuItem menuItem;
        // The dictionary is pointed at dictionaryId and reset before any isFolder call, so the
        // folder flags come from that list whatever was selected before.
        phrasebook.selectList(dictionaryId);
        phrasebook.reset();
        if (isLangenscheidt) {
            if ("German".equals(context.getString(R.string.shdd_brand_dictonary_subname))) {
                switch (position) {
                    case 0:
                        menuItem = new MenuItem(-1, context.getString(R.string.title_feedback), -1, 1, false);
                        break;
                    case 1:
                        menuItem = new MenuItem(-1, context.getString(R.string.title_news), -1, 2, false);
                        break;
                    case 2:
                        menuItem = new MenuItem(-1, context.getString(TabActivity.getTitleRes(activity)), -1, 3, false);
                        break;
                    default:
                        // Three fixed rows come first, so position 5 maps to entry 2.
                        int pos = position - 3;
                        menuItem = new MenuItem(pos, (String) entries.get(pos), dictionaryId, 4, phrasebook.isFolder(pos));
                        break;
                }
            } else if ("English".equals(context.getString(R.string.shdd_brand_dictonary_subname))) {
                switch (position) {
                    case 0:
                        menuItem = new MenuItem(-1, context.getString(R.string.title_feedback), -1, 1, false);
                        break;
                    case 1:
                        menuItem = new MenuItem(-1, context.getString(TabActivity.getTitleRes(activity)), -1, 3, false);
                        break;
                    default:
                        int pos = position - 2;
                        menuItem = new MenuItem(pos, (String) entries.get(pos), dictionaryId, 4, phrasebook.isFolder(pos));
                        break;
                }
            } else if ("Polish".equals(context.getString(R.string.shdd_brand_dictonary_subname))) {
                if (Utils.isFeedbackEnabled(context)) {
                    switch (position) {
                        case 0:
                            menuItem = new MenuItem(-1, context.getString(R.string.title_feedback), -1, 1, false);
                            break;
                        case 1:
                            menuItem = new MenuItem(-1, context.getString(TabActivity.getTitleRes(activity)), -1, 3, false);
                            break;
                        default:
                            int pos = position - 2;
                            menuItem = new MenuItem(pos, (String) entries.get(pos), dictionaryId, 4, phrasebook.isFolder(pos));
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            menuItem = new MenuItem(-1, context.getString(TabActivity.getTitleRes(activity)), -1, 3, false);
                            break;
                        default:
                            int pos = position - 1;
                            menuItem = new MenuItem(pos, (String) entries.get(pos), dictionaryId, 4, phrasebook.isFolder(pos));
                            break;
                    }
                }
            } else {
                throw new RuntimeException("Bad subname for Langenscheidt: " + context.getString(R.string.shdd_brand_dictonary_subname));
            }
        } else {
            switch (position) {
                case 0:
                    menuItem = new MenuItem(-1, context.getString(TabActivity.getTitleRes(activity)), -1, 3, false);
                    break;
                case 1:
                    // Row 1 equals headerRow, so getView draws this catalog label as the grey
                    // header and isEnabled turns it off.
                    menuItem = new MenuItem(-1, catalogLabel, -1, 5, false);
                    break;
                default:
                    int pos = position - 2;
                    menuItem = new MenuItem(pos, (String) entries.get(pos), dictionaryId, 4, phrasebook.isFolder(pos));
                    break;
            }
        }
        return menuItem;
    }

    public final long getItemId(int itemId) {
        return itemId;
    }

    /**
     * Builds a new row on every call from the item at position; the view argument is not reused.
     */
    public final View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder holder;
        ImageView icon;
        MenuItem menuItem = (MenuItem) getItem(position);
        View v;
        if (position != headerRow) {
            v = inflater.inflate(R.layout.info_item, null);
            TextView textView = (TextView) v.findViewById(android.R.id.text1);
            icon = (ImageView) v.findViewById(R.id.ic_folder);
            holder = new ItemViewHolder(textView, icon);
            v.setTag(holder);
        } else {
            // The header row is a plain TextView made in code, with a null icon so the icon step
            // below is skipped.
            v = new TextView(context);
            holder = new ItemViewHolder((TextView) v, null);
            float density = context.getResources().getDisplayMetrics().density;
            holder.text.setTextSize(16.0f);
            holder.text.setGravity(Gravity.CENTER);
            // A minimum height of 26 dp is converted to pixels, so at density 2.0 it is 52 px.
            holder.text.setMinHeight((int) (26.0f * density));
            holder.text.setBackgroundColor(Color.DKGRAY);
        }
        if (holder.icon != null) {
            icon = holder.icon;
            // The folder icon shows only on entry rows (type 4) whose entry is a folder; fixed
            // rows always hide it.
            boolean isFolder = menuItem.getType() == 4 && menuItem.isFolder();
            icon.setVisibility(isFolder ? View.VISIBLE : View.GONE);
        }
        holder.text.setTextAppearance(context, android.R.style.TextAppearance_Large);
        holder.text.setText(menuItem.getTitle());

        // The color is set after setTextAppearance, which can set its own color: white for the
        // header on dark grey, black for the rest.
        int color = (position == headerRow) ? Color.WHITE : Color.BLACK;

        holder.text.setTextColor(color);
        return v;
    }

    /**
     * Only the header row is disabled; with headerRow at -1, every row is enabled.
     */
    public final boolean isEnabled(int position) {
        return position != headerRow;
    }
}
