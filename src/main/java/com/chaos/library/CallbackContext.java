package com.chaos.library;

/** Sends a plugin's answer for one call back to the page through the queue. */
public class CallbackContext {
    public final String callbackId;
    private final NativeToEngineQueue queue;

    public CallbackContext(String callbackId, NativeToEngineQueue queue) {
        this.callbackId = callbackId;
        this.queue = queue;
    }

    public void success(Object payload) {
        send(new ResultMessage(callbackId, ResultMessage.STATUS_OK, payload));
    }

    public void error(Object payload) {
        send(new ResultMessage(callbackId, ResultMessage.STATUS_ERROR, payload));
    }

    private void send(ResultMessage message) {
        if (queue != null) {
            queue.addResult(message);
        }
    }
}
