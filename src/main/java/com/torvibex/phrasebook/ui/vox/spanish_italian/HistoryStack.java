package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.Context;

import java.util.ArrayList;

public final class HistoryStack {

    private static ArrayList stack = new ArrayList();

    private static boolean enabled = true;

    public static void clearHistory() {
        if (!enabled) {
            stack.clear();
        }
    }

    public static void updateFromBrand(Context context) {
        boolean isLangenscheidt = "Langenscheidt".equals(context.getString(R.string.shdd_brand_dictonary));
        boolean isBerlitz = "Berlitz".equals(context.getString(R.string.shdd_brand_dictonary));
        enabled = !isLangenscheidt && !isBerlitz;
    }

    public static void push(ArrayList values, Runnable runnable, int position) {
        if (!enabled) {
            stack.add(new HistoryEntry(values, runnable, position));
        }
    }

    public static boolean hasEntries() {
        return !enabled && !stack.isEmpty();
    }

    public static HistoryEntry peek() {
        return enabled ? null : (HistoryEntry) stack.get(stack.size() - 1);
    }

    public static HistoryEntry pop() {
        return enabled ? null : (HistoryEntry) stack.remove(stack.size() - 1);
    }
}
