package hotfix;

import android.content.Context;
import android.util.Log;

// Load reporter: notes how loading the last patch went.
public class InstallReporter {
    public final Context context;
    public int lastLoadCode;

    public InstallReporter(Context context) {
        this.context = context;
    }

    public void onLoadResult(int code) {
        lastLoadCode = code;
        Log.i("InstallReporter", "patch load result " + code);
    }
}
