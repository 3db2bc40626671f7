/*
 * Passes each touch on the search field to the gesture detector and returns false, so the EditText
 * still handles the touch itself for focus and cursor placement.
 */
package com.torvibex.phrasebook;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class SearchFieldTouchListener implements View.OnTouchListener {
    final SearchFieldController owner;
    final GestureDetector detector;

    SearchFieldTouchListener(SearchFieldController searchFieldController, GestureDetector gestureDetector) {
        this.owner = searchFieldController;
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.detector.onTouchEvent(event);
        return false;
    }
}
