/*
 * Click listener shared by the book screen's home and up buttons: home calls goHome, and up moves
 * the current navigator's path stack one level up.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.view.View;

import com.torvibex.phrasebook.PathStack;

final class BookButtonListener implements View.OnClickListener {

    final BookActivity activity;

    BookButtonListener(BookActivity bookActivity) {
        activity = bookActivity;
    }

    public final void onClick(View view) {
        // Views are compared by identity, so clicks from any other view are ignored.
        if (view == activity.homeButton) {
            activity.goHome();
        } else if (view == activity.upButton) {
            PathStack state = activity.stacks.get(activity.navigator.getCurrentIndex());
            activity.navigate(state, Direction.UP);
        }
    }
}
