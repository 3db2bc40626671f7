/*
 * Process-wide static stack of HistoryEntry records, which updateFromBrand enables only when the
 * brand string resource equals one of two values. While it is disabled, push stores nothing,
 * clearHistory does nothing, hasEntries is false, and peek and pop return null.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.Context;

import java.util.ArrayList;

public final class HistoryStack {

    private static ArrayList stack = new ArrayList();

    private static boolean disabled = true;

    public static void clearHistory() {
        if (!disabled) {
            stack.clear();
        }
    }

    public static void updateFromBrand(Context context) {
        boolean isLangenscheidt = "Langenscheidt".equals(context.getString(R.string.shdd_brand_dictonary));
        boolean isBerlitz = "Berlitz".equals(context.getString(R.string.shdd_brand_dictonary));
        disabled = !isLangenscheidt && !isBerlitz;
    }

    public static void push(ArrayList values, Runnable runnable, int position) {
        if (!disabled) {
            stack.add(new HistoryEntry(values, runnable, position));
        }
    }

    public static boolean hasEntries() {
        return !disabled && !stack.isEmpty();
    }

    public static HistoryEntry peek() {
        // When the stack is enabled and empty, get(-1) throws IndexOutOfBoundsException, so
        // callers should check hasEntries first.
        return disabled ? null : (HistoryEntry) stack.get(stack.size() - 1);
    }

    public static HistoryEntry pop() {
        return disabled ? null : (HistoryEntry) stack.remove(stack.size() - 1);
    }
}
