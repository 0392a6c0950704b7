package app.settings;

import app.base.common.util.StringCodec;

import app.config.BytesHelper;

public class Constants {

    public static final String BASE_TAG;

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BASE_TAG = StringCodec.decodeToString(new byte[] {
        });
        StringCodec.decodeToString(new byte[] {
        });
        StringCodec.decodeToString(new byte[] {
        });
    }
}
