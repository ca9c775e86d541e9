/*
 * Stores the running Application in a static field during onCreate, so getInstance returns null
 * before that point, and initialises SPUtil with it.
 */
package com.vellenia.bs_lamp1;

import android.app.Application;

import com.vellenia.util.SPUtil;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtil.init(this);
    }
}
