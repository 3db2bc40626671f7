/*
 * Speech status listener that, on each change, first updates the activity's padder visibility and
 * then schedules a layout refresh.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import com.torvibex.phrasebook.SpeechStatusListener;

final class RefreshListener implements SpeechStatusListener {

    final DictionaryActivity activity;

    RefreshListener(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    @Override
    public final void onStatusChanged() {
        activity.updatePadderVisibility();
        activity.scheduleLayoutRefresh();
    }
}
