/*
 * Click listener that casts the dictionary activity's parent to TabActivity and calls goHome on
 * it; a parent of any other type throws ClassCastException.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.view.View;

final class ParentTabClickListener implements View.OnClickListener {

    final DictionaryActivity activity;

    ParentTabClickListener(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    public final void onClick(View view) {
        TabActivity parent = (TabActivity) activity.getParent();
        parent.goHome();
    }
}
