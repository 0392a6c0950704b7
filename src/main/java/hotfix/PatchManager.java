package hotfix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tinker.entry.ApplicationLike;

// The app's hot-patch manager: the application delegate it patches and its main-thread handler.
public class PatchManager {
    public ApplicationLike applicationLike;
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return handle(msg);
        }
    });

    public boolean handle(Message msg) {
        return false;
    }
}
