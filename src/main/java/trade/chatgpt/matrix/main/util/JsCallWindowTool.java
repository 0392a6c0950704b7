package trade.chatgpt.matrix.main.util;

import android.webkit.JavascriptInterface;

/** Object the page reaches through the JS interface: remembers the last message the page posted. */
public class JsCallWindowTool {
    private volatile String lastMessage;

    @JavascriptInterface
    public void postMessage(String message) {
        lastMessage = message;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
