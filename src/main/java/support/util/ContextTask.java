package support.util;

import android.content.Context;

// Work that needs a Context, run later with the context it was made with.
public abstract class ContextTask {
    public final Context context;

    public ContextTask(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public abstract void run(Context context);
}
