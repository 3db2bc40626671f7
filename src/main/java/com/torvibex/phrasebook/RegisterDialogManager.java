/*
 * Process-wide singleton that builds and shows the registration dialog and the wrong-key dialog
 * for whichever activity was set last. setActivity must run first, since both dialogs use its
 * activity and inflater. Showing the register dialog inflates an orientation-specific layout,
 * hands it to a lazily created RegisterHelper, fills the key field with the device code, and wires
 * the OK, cancel and buy buttons to their listeners; RegisterHelper is then told the dialog is
 * shown.
 */
package com.torvibex.phrasebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvibex.phrasebook.ui.vox.spanish_italian.R;

public final class RegisterDialogManager {
    private static RegisterDialogManager instance = null;
    Activity activity;
    /**
     * Created once, with the activity current at the first showRegisterDialog; later activities
     * reuse it, and only the attached view is replaced.
     */
    RegisterHelper registerHelper;
    private LayoutInflater inflater;
    private AlertDialog dialog;
    private View registerView;
    private EditText keyInput;
    private View wrongView;

    private RegisterDialogManager() {
    }

    public static RegisterDialogManager getInstance() {
        if (instance == null) {
            instance = new RegisterDialogManager();
        }
        return instance;
    }

    public final void setActivity(Activity activity_in) {
        this.activity = activity_in;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final void showRegisterDialog() {
        WindowManager windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // A display wider than tall gets the landscape layout; a square display falls through to
        // portrait.
        if (defaultDisplay.getWidth() > defaultDisplay.getHeight()) {
            this.registerView = this.inflater.inflate(R.layout.register_dialog_land, null);
        } else {
            this.registerView = this.inflater.inflate(R.layout.register_dialog_port, null);
        }
        if (this.registerHelper == null) {
            this.registerHelper = new RegisterHelper(this.activity);
        }
        this.registerHelper.attachView(this.registerView);
        RegisterHelper.prepare();
        this.keyInput = (EditText) this.registerView.findViewById(R.id.part1);
        this.keyInput.setText(Utils.getDeviceCode(this.activity));
        this.dialog = new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_info).setTitle(R.string.shdd_register).setView(this.registerView).setPositiveButton(R.string.shdd_register_dialog_ok, new RegisterOkClickListener(this)).setNegativeButton(R.string.shdd_register_dialog_cancel, new CancelDialogClickListener(this)).setNeutralButton(R.string.shdd_buy, new BuyDialogClickListener(this)).create();
        this.dialog.show();
        RegisterHelper.onDialogShown(this.activity);
    }

    public final void showWrongDialog() {
        this.wrongView = this.inflater.inflate(R.layout.register_dialog_wrong, null);
        TextView error_message = (TextView) this.wrongView.findViewById(R.id.partWrong);
        error_message.setTextColor(Color.RED);
        // This dialog is not stored, so isDialogShowing and refreshRegisterDialog act only on the
        // register dialog.
        new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.shdd_register_wrong).setView(this.wrongView).setPositiveButton(R.string.shdd_register_dialog_ok, new WrongOkClickListener(this)).setNegativeButton(R.string.shdd_register_dialog_cancel, new CancelDialogClickListener(this)).create().show();
    }

    public final Context getContext() {
        return this.activity;
    }

    public final boolean isDialogShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    public final void refreshRegisterDialog() {
        // Dismissing first keeps a single register dialog open; the fresh one then picks the
        // layout for the current orientation.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        showRegisterDialog();
    }
}
