package app.settings;

import app.info.ChannelInfo;

public interface SettingsSource extends ChannelInfo {

    String getUserId();

    String getKey();

    boolean isReady();

    boolean isAvailable();

    String getToken();
}
