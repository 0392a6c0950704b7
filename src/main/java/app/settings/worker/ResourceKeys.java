package app.settings.worker;

import app.base.common.util.StringCodec;

public final class ResourceKeys {

    public static final String CHANNEL = StringCodec.decodeToString(new byte[] {
    });

    static {
        StringCodec.decodeToString(new byte[] {
        });
    }
}
