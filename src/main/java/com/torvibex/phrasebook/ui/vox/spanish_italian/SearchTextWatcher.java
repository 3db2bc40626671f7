/*
 * Watches the book search field. Each edit enables the dialog's positive button only when the text
 * has non-blank content, stores the raw text through SettingsStore, and updates the field's clear
 * icon after the change.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torvibex.phrasebook.SettingsStore;
import com.torvibex.phrasebook.SearchFieldController;

final class SearchTextWatcher implements TextWatcher {

    final BookActivity activity;
    final SearchFieldController searchSession;

    SearchTextWatcher(BookActivity bookActivity, SearchFieldController session) {
        activity = bookActivity;
        searchSession = session;
    }

    public final void afterTextChanged(Editable editable) {
        searchSession.updateClearIcon(editable.toString());
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Because of the trim, "  " leaves the button disabled while " a" enables it; searchDialog
        // must already be shown, since getButton returns null before that.
        activity.searchDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(charSequence.toString().trim()));
        SettingsStore.setSearchWord(charSequence.toString());
    }
}
