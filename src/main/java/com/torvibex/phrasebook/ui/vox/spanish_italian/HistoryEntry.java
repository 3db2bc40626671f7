/*
 * Holds one history step in final fields: the path list, the callback to replay (null for folder
 * steps), and the tapped position.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import java.util.ArrayList;

public final class HistoryEntry {
    public final ArrayList items;
    public final Runnable callback;
    public final int position;

    public HistoryEntry(ArrayList values, Runnable task, int pos) {
        items = values;
        callback = task;
        position = pos;
    }
}
