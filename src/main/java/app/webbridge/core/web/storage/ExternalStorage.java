package app.webbridge.core.web.storage;

import kotlin.jvm.internal.Intrinsics;

import android.os.Environment;

import app.config.BytesHelper;

public final class ExternalStorage {

    public static final ExternalStorage instance = new ExternalStorage();

    public final boolean isMounted() {
        return Intrinsics.areEqual(Environment.getExternalStorageState(),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
    }
}
