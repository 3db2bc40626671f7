/*
 * Wraps the dictionary's input EditText. The constructor sets the field's typeface and registers
 * this object as its TextWatcher. As a result, every text change, including those made by setText
 * and clear, ends in a selectWord call on the listener with the field's whole current text.
 */
package com.torvibex.phrasebook;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The dictionary's input field: what is typed there is handed to the listener as it changes.
 */
public final class SearchInput implements TextWatcher {
    private final WordSelectionListener listener;
    private final EditText editText;

    public SearchInput(WordSelectionListener listener, EditText editText, Activity activity) {
        this.listener = listener;
        this.editText = editText;
        editText.setTypeface(Utils.getTypeface(activity));
        editText.addTextChangedListener(this);
    }

    public final EditText getEditText() {
        return editText;
    }

    public final void setText(String text) {
        editText.setText(text);
        // setText has already reported the new text to the listener by the time the cursor moves
        // to its end.
        editText.setSelection(editText.length());
    }

    public final void clear() {
        editText.setText("");
    }

    public final void setHint(String hint) {
        editText.setHint(hint);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        listener.selectWord(editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
