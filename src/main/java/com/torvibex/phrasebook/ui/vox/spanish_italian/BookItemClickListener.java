package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.view.View;
import android.widget.AdapterView;

import com.torvibex.phrasebook.PhraseDictionary;

import java.util.ArrayList;

final class BookItemClickListener implements AdapterView.OnItemClickListener {

    final BookActivity activity;

    BookItemClickListener(BookActivity bookActivity) {
        activity = bookActivity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        PhraseDictionary dictionary = activity.getDictionary();
        ArrayList items = dictionary.getPath();
        items.remove(items.size() - 1);
        if (!dictionary.isFolder(index)) {
            Runnable callback = new ActivityLauncher(this, dictionary, index);
            callback.run();
            HistoryStack.push(items, callback, index);
            activity.pendingSelection = index;
            return;
        }
        if (HistoryStack.hasEntries()) {
            HistoryStack.push(items, null, index);
        }
        com.torvibex.phrasebook.NavigationStack state = (com.torvibex.phrasebook.NavigationStack) activity.navigationStacks.get(activity.navigator.getCurrent());
        state.push(index);
        state.update();
        BookActivity.access$600(activity);
    }
}
