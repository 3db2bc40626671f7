package com.torvibex.phrasebook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torvibex.phrasebook.ui.vox.spanish_italian.LaunchApplication;
import com.torvibex.phrasebook.ui.vox.spanish_italian.R;

/**
 * The register dialog's key field, and the check of the typed key through the engine.
 */
final class RegisterHelper {
    private static EditText keyField;
    private final Activity activity;

    RegisterHelper(Activity activity) {
        this.activity = activity;
    }

    final void attachView(View view) {
        keyField = (EditText) view.findViewById(R.id.part2);
    }

    // The key field takes the focus, and the keyboard while the dialog shows.
    static void prepare() {
        keyField.requestFocus();
    }

    static void onDialogShown(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(keyField, 0);
    }

    static void onDialogCancelled() {
        ((InputMethodManager) keyField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(keyField.getWindowToken(), 0);
    }

    // Registers when the engine accepts the typed key.
    final boolean register() {
        String key = keyField.getText().toString().trim();
        PhrasebookCore core = ((LaunchApplication) activity.getApplication()).getCore(activity);
        if (key.length() == 0 || !core.getWordListManager().getPrimaryBook().isSerialCorrect(key)) {
            return false;
        }
        SettingsStore.setRegistered(true);
        SettingsStore.saveRegistered(activity);
        return true;
    }
}
