package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.content.Intent;
import android.view.View;

final class BookButtonListener implements View.OnClickListener {

    final BookActivity activity;

    BookButtonListener(BookActivity bookActivity) {
        activity = bookActivity;
    }

    public final void onClick(View view) {
        if (view == activity.homeButton) {
            new Intent();
            activity.goHome();
        } else if (view == activity.upButton) {
            com.torvibex.phrasebook.PathStack state = (com.torvibex.phrasebook.PathStack) activity.stacks.get(activity.navigator.getCurrentIndex());
            activity.navigate(state, Direction.UP);
        }
    }
}
