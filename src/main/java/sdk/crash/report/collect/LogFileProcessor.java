package sdk.crash.report.collect;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import app.report.FileUtils;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;
import app.config.BytesHelper;

public class LogFileProcessor extends CrashHandler {
    public Context context;

    public LogFileProcessor(Context context) {
        this.context = context;
    }

    @Override
    public void onCrash(CrashContext context, Thread t, Throwable ex) {
        boolean dummyTracked = false;
        final String pkg = this.context.getPackageName();
        File dummyFile = new File(BytesHelper.getString(new byte[]{}, new byte[]{}));
        if (dummyFile.exists()) {
            try {
                File target = context.getFileStore()
                        .createFile(BytesHelper.getString(new byte[]{}, new byte[]{}));
                context.setProperty(BytesHelper.getString(new byte[]{}, new byte[]{}), CrashContext.Severity.INFO);
                BufferedReader reader = new BufferedReader(new FileReader(dummyFile));
                FileWriter writer = new FileWriter(target);
                String prevLine = "";
                String line = "";
                boolean match = false;
                // Copy the block of lines that belongs to this package, lagging one line behind
                while (true) {
                    prevLine = line;
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (!match && line.contains(BytesHelper.getString(new byte[]{}, new byte[]{})) && line.contains(pkg)) {
                        match = true;
                        dummyTracked = true;
                    }
                    if (match) {
                        writer.write(prevLine + "\n");
                    }
                    if (match && line.contains(BytesHelper.getString(new byte[]{}, new byte[]{}))) {
                        match = false;
                        writer.write(line + "\n");
                    }
                }
                writer.flush();
                FileUtils.closeQuietly(writer);
                FileUtils.closeQuietly(reader);
                if (!dummyTracked && target.exists()) {
                    target.delete();
                }
            } catch (Throwable ignore) {
            }
            if (dummyTracked) {
                return;
            }
        }
        File dir = new File(BytesHelper.getString(new byte[]{}, new byte[]{}));
        if (dir.exists()) {
            File[] files = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.contains(pkg);
                }
            });
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File crashFile = files[i];
                    try {
                        String crashName = crashFile.getName();
                        if (!crashName.startsWith(BytesHelper.getString(new byte[]{
                                (byte) 22, (byte) 247, (byte) 3, (byte) 230, (byte) 7, (byte) 246
                        }, new byte[]{}))) {
                            crashName = BytesHelper.getString(new byte[]{}, new byte[]{}) + crashName;

                        }
                        context.getFileStore().addFile(crashName, crashFile);
                        context.setProperty(BytesHelper.getString(new byte[]{
                                (byte) 4, (byte) 48, (byte) 17, (byte) 33, (byte) 21, (byte) 49
                        }, new byte[]{}), CrashContext.Severity.INFO);
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
    }

    public static boolean hasPrefix(String line) {
        return line != null && line.startsWith(BytesHelper.getString(new byte[]{}, new byte[]{}));
    }
}
