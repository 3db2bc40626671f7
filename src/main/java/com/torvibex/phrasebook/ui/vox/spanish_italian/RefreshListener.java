package com.torvibex.phrasebook.ui.vox.spanish_italian;

import com.torvibex.phrasebook.UpdateListener;

final class RefreshListener implements UpdateListener {

    final DictionaryActivity activity;

    RefreshListener(DictionaryActivity dictActivity) {
        activity = dictActivity;
    }

    @Override
    public final void onUpdate() {
        activity.updatePadderVisibility();
        activity.scheduleLayoutRefresh();
    }
}
