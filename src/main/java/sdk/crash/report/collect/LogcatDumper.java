package sdk.crash.report.collect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.crash2.CrashContext;
import app.crash2.CrashHandler;
import app.config.BytesHelper;

public class LogcatDumper extends CrashHandler {

    @Override
    public void onCrash(CrashContext context, Thread t, Throwable ex) {
        List<String> cmd = new ArrayList<String>();
        cmd.add(BytesHelper.getString(new byte[]{}, new byte[]{}));
        cmd.add(BytesHelper.getString(new byte[]{}, new byte[]{}));
        cmd.add(BytesHelper.getString(new byte[]{}, new byte[]{}));
        cmd.add(BytesHelper.getString(new byte[]{}, new byte[]{}));
        cmd.add(BytesHelper.getString(new byte[]{}, new byte[]{}));
        cmd.add(BytesHelper.getString(new byte[]{}, new byte[]{}));
        try {
            Process process = Runtime.getRuntime().exec(cmd.toArray(new String[cmd.size()]));
            InputStream is = process.getInputStream();
            context.getLogWriter()
                    .write(BytesHelper.getString(new byte[]{}, new byte[]{}), is);
        } catch (Throwable ignore) {
        }
    }
}
