/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package com.mitano.english.ui.app;

import android.app.Application;

public class EnglishApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
