/*
 * Holds the app's single PhrasebookCore, created on the first getCore call with the application
 * context. getCore is synchronized so that concurrent first calls get one instance.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.app.Activity;
import android.app.Application;

import com.torvibex.phrasebook.PhrasebookCore;

public class LaunchApplication extends Application {
    private PhrasebookCore core;

    public final synchronized PhrasebookCore getCore(Activity activity) {
        if (core == null) {
            core = new PhrasebookCore(getApplicationContext());
        }
        return core;
    }
}
