package app.webbridge.core.web.storage;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;

import app.config.BytesHelper;

public final class CacheDirs {

    public static final CacheDirs instance = new CacheDirs();

    public final String ensureDir(Context ctx, String directory) {
        Intrinsics.checkNotNullParameter(ctx, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(directory, BytesHelper.decode(new byte[]{}, new byte[]{}));

        String path;
        String checkMessage;
        if (ExternalStorage.instance.isMounted()) {
            File temp = new File(ctx.getExternalCacheDir(), directory);
            temp.mkdirs();
            path = temp.getAbsolutePath();
            checkMessage = BytesHelper.decode(new byte[]{},
                    new byte[]{});
        } else {
            File temp = new File(ctx.getCacheDir(), directory);
            temp.mkdirs();
            path = temp.getAbsolutePath();
            checkMessage = BytesHelper.decode(new byte[]{}, new byte[]{});
        }
        Intrinsics.checkNotNullExpressionValue(path, checkMessage);
        return path;
    }
}
