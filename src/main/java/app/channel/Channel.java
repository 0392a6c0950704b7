package app.channel;

import app.core.AppFacade;

// The distribution channel of this build ("apk" for the directly downloaded package).
public final class Channel {
    public static String get() {
        try {
            String channel = AppFacade.getChannel();
            return channel == null ? "" : channel;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
