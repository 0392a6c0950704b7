// Stand-in for Tinker (com.tencent.tinker): the application delegate that a patched app runs through.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

/**
 * Unlike Tinker's ApplicationLike, this stub declares no lifecycle callbacks such as onCreate.
 */
public abstract class ApplicationLike {
    private final Application application;
    private final int tinkerFlags;
    private final Intent tinkerResultIntent;

    public ApplicationLike(Application application, int tinkerFlags, Intent tinkerResultIntent) {
        this.application = application;
        this.tinkerFlags = tinkerFlags;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public int getTinkerFlags() {
        return tinkerFlags;
    }

    public Intent getTinkerResultIntent() {
        return tinkerResultIntent;
    }
}
