package com.chaos.library;

/** Hears network changes: the connected network's type, or -1 when there is none. */
public interface NetworkListener {
    void onNetworkChange(int type);
}
