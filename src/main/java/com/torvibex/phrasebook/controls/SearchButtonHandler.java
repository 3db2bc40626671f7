/*
 * Attaches itself to the given button in its constructor. A tap looks up the activity's
 * windowInput field and passes it to Utils.showKeyboard, which focuses the field and asks the
 * input method to show the keyboard.
 */
package com.torvibex.phrasebook.controls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.torvibex.phrasebook.Utils;
import com.torvibex.phrasebook.ui.vox.spanish_italian.DictionaryActivity;
import com.torvibex.phrasebook.ui.vox.spanish_italian.R;

/**
 * The dictionary's search button: it takes the user to the input field, with the keyboard.
 */
public final class SearchButtonHandler implements View.OnClickListener {
    private final DictionaryActivity activity;

    public SearchButtonHandler(DictionaryActivity activity, ImageButton button) {
        this.activity = activity;
        button.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Utils.showKeyboard(activity, (EditText) activity.findViewById(R.id.windowInput));
    }
}
