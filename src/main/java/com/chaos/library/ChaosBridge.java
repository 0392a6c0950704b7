package com.chaos.library;

/** Entry of the page's calls into the plugins. */
public class ChaosBridge {
    private final PluginManager manager;

    public ChaosBridge(PluginManager manager) {
        this.manager = manager;
    }

    public PluginManager getManager() {
        return manager;
    }

    public String jsExec(String service, String action, String callbackId, String args) {
        return manager.exec(service, action, callbackId, args);
    }
}
