package com.chaos.library.engine;

import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

/** A page engine that runs the plugins' calls; connect() is called when the page's bridge script starts. */
public abstract class ChaosEngine {
    private volatile boolean connected;

    public abstract void init(ChaosBuilder builder, PluginManager pluginManager);

    public abstract void clearCache();

    public abstract void closePage();

    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void destroy() {
        connected = false;
    }
}
