/*
 * Adapts the word list manager's primary reader to a list view. reload caches the row count, while
 * each row's text and folder flag are read from the reader when the row is drawn. Call reload
 * after the reader's list or folder level changes so the count matches what the reader holds.
 */
package com.torvibex.phrasebook;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvibex.phrasebook.ui.vox.spanish_italian.ItemViewHolder;
import com.torvibex.phrasebook.ui.vox.spanish_italian.R;

/**
 * Lists what the shared reader holds now: the words at its current level, folders with an icon.
 */
public final class WordListAdapter extends BaseAdapter {
    private final DictionaryReader dictionary;
    private final Activity activity;
    private int count;

    public WordListAdapter(PhrasebookCore core, Activity activity) {
        this.dictionary = core.getWordListManager().getPrimaryCache();
        this.activity = activity;
        reload();
    }

    public final void reload() {
        count = dictionary.getWordCount();
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Builds a full WordItem through the reader, with translation and path. getView reads only
        // the text and the folder flag.
        return dictionary.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled row keeps its ItemViewHolder in its tag, so inflation and the view lookups
        // happen once for each row view.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.info_item, parent, false);
            view.setTag(new ItemViewHolder(view));
        }
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        holder.text.setText(dictionary.getWord(position, 0));
        holder.icon.setVisibility(dictionary.isFolder(position) ? View.VISIBLE : View.GONE);
        return view;
    }
}
