package app.main.core.init.early;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** First step of the Application's onCreate: hands the app to the utility library. */
public final class EarlyInitializer {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void init(Application application) {
            Utils.init(application);
        }
    }
}
