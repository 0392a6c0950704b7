package com.melrodex.sxbj;

import android.app.Application;
import android.content.Context;

// The app's Application: calls each lifecycle delegate at its moment.
public class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
