package sdk.crash.report.collect;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import app.crash2.CrashContext;
import app.crash2.CrashHandler;
import app.config.BytesHelper;

/**
 * Collects the files of a directory under the external cache dir.
 *
 */
public class ExternalCacheUploader extends CrashHandler {
    public final Context appContext;

    public ExternalCacheUploader(Context context) {
        this.appContext = context;
    }

    @Override
    public void onCrash(CrashContext context, Thread t, Throwable ex) {
        String dirPath = appContext.getExternalCacheDir().getPath();
        File dir = new File(dirPath + BytesHelper.getString(new byte[]{}, new byte[]{}));
        if (dir.exists()) {
            invokeHook(BytesHelper.getString(new byte[]{}, new byte[]{}));
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    try {
                        String fileName = file.getName();
                        if (!fileName.startsWith(BytesHelper.getString(new byte[]{}, new byte[]{}))) {
                            fileName = BytesHelper.getString(new byte[]{}, new byte[]{}) + fileName;
                        }
                        context.getFileStore().addFile(fileName, file);
                        context.setProperty(BytesHelper.getString(new byte[]{}, new byte[]{}),
                                CrashContext.Severity.INFO);
                    } catch (Throwable ignore1) {
                    }
                }
            }
        }
    }

    // Calls a static String-taking method looked up by reflection
    public final void invokeHook(String argument) {
        try {
            Method method = Class.forName(BytesHelper.getString(new byte[]{}, new byte[]{}))
                    .getMethod(BytesHelper.getString(new byte[]{}, new byte[]{}), String.class);
            method.setAccessible(true);
            method.invoke(null, argument);
        } catch (Exception ignore) {
        }
    }
}
