package hotfix;

import android.content.Context;
import android.content.SharedPreferences;

// Patch reporter: keeps the outcome of the last received patch in the patch preferences.
public class StoragePathHelper {
    public static final String PREFS = "patch_report";
    public final Context context;

    public StoragePathHelper(Context context) {
        this.context = context;
    }

    public void onPatchResult(String path, int code, boolean applied) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString("path", path).putInt("code", code).putBoolean("applied", applied).apply();
    }

    public boolean lastApplied() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("applied", false);
    }
}
