package com.chaos.library;

import com.chaos.library.engine.ChaosEngine;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Queue of the messages from the plugins to the page: every message added is handed at once to the bridge modes.
 */
public class NativeToEngineQueue {
    private final ChaosEngine engine;
    private final List<BridgeMode> bridgeModes = new ArrayList<>();

    public NativeToEngineQueue(ChaosEngine engine) {
        this.engine = engine;
    }

    public ChaosEngine getEngine() {
        return engine;
    }

    public synchronized void addBridgeMode(BridgeMode mode) {
        bridgeModes.add(mode);
    }

    public synchronized void addResult(ResultMessage result) {
        for (BridgeMode mode : bridgeModes) {
            LinkedList<ResultMessage> results = new LinkedList<>();
            results.add(result);
            mode.onNativeToEngineMessageAvailable(this, results);
        }
    }

    public synchronized void notifyEngine(NotifyMessage message) {
        for (BridgeMode mode : bridgeModes) {
            LinkedList<NotifyMessage> messages = new LinkedList<>();
            messages.add(message);
            mode.onNativeNotifyEngineMessageAvailable(this, messages);
        }
    }
}
