package app.settings;

import app.util2.DeviceInfo;
import app.base.common.util.StringCodec;

public class DefaultSettings implements SettingsSource {

    public static final byte[] EMPTY_BYTES = new byte[] {
    };

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getKey() {
        return StringCodec.decodeToString(EMPTY_BYTES);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return DeviceInfo.isSupportedDevice();
    }

    @Override
    public String getToken() {
        return null;
    }
}
