package com.chaos.library;

import java.util.LinkedList;

/** How queued native messages are handed to the page's engine. */
public abstract class BridgeMode {
    public abstract void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> results);

    public abstract void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> notifications);
}
