/*
 * Adds a clear button to a search EditText: a gesture detector, fed by a touch listener, reports
 * taps, and a single tap within 40 dp of the right edge empties a non-empty field, then shows the
 * soft keyboard 150 ms later. updateClearIcon, called with the current text, shows the clear icon
 * only while there is text. It also sets the app typeface on the field.
 */
package com.torvibex.phrasebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class SearchFieldController implements GestureDetector.OnGestureListener {
    private final int clearButtonWidth;
    Activity activity;
    private Handler handler = new Handler();
    private EditText searchField;

    public SearchFieldController(Activity activity, EditText search_field) {
        this.activity = activity;
        this.searchField = search_field;
        // Tap zone width in pixels is 40 dp times the screen density, e.g. 80 px at density 2.0.
        this.clearButtonWidth = (int) (40.0f * this.activity.getResources().getDisplayMetrics().density);
        GestureDetector gesture_detector = new GestureDetector(this.activity, this);
        this.searchField.setTypeface(Utils.getTypeface(this.activity));
        this.searchField.setOnTouchListener(new SearchFieldTouchListener(this, gesture_detector));
    }

    static void showKeyboard(SearchFieldController controller, EditText field) {
        ((InputMethodManager) controller.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
    }

    public final void addTextWatcher(TextWatcher text_watcher) {
        this.searchField.addTextChangedListener(text_watcher);
    }

    public final void updateClearIcon(String search) {
        // Compound drawable index 2 is the right-hand one; each branch changes the drawables only
        // when the icon's presence disagrees with the text, so repeated calls in the same state do
        // nothing.
        if (search.length() == 0 && this.searchField.getCompoundDrawables()[2] != null) {
            this.searchField.setCompoundDrawables(null, null, null, null);
        } else if (search.length() != 0 && this.searchField.getCompoundDrawables()[2] == null) {
            this.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_notification_clear_all, 0);
        }
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // Distance of the tap from the right edge, e.g. width 600 and x 550 give 50, which falls
        // inside an 80 px zone.
        int delete_x = (int) (this.searchField.getWidth() - event.getX());
        if (delete_x < this.clearButtonWidth && !TextUtils.isEmpty(this.searchField.getText().toString())) {
            this.searchField.setText("");
            this.handler.postDelayed(new ClearFieldRunnable(this, this.searchField), 150L);
            return true;
        }
        return true;
    }
}
