package com.chaos.library.builder;

import android.app.Activity;

/** What an engine is set up with: the screen that hosts the page. */
public class ChaosBuilder {
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public ChaosBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }
}
