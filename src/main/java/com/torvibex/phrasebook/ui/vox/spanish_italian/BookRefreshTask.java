/*
 * Runnable that forwards to BookActivity.applyListUpdate with the activity and the refresh flag
 * captured at construction, so the update can run later.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class BookRefreshTask implements Runnable {

    final BookActivity activity;
    final boolean refresh;

    BookRefreshTask(BookActivity bookActivity, boolean refreshAfter) {
        activity = bookActivity;
        refresh = refreshAfter;
    }

    public final void run() {
        BookActivity.applyListUpdate(activity, refresh);
    }
}
