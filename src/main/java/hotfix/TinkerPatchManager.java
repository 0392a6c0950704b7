package hotfix;

import android.os.Message;

import sp.at5e.tinker.TinkerLoader;

// The single patch manager; message 1 (posted once the engine is installed) starts loading patches.
public class TinkerPatchManager extends PatchManager {
    public static final int MSG_LOAD_PATCH = 1;

    public static final class Holder {
        public static final TinkerPatchManager INSTANCE = new TinkerPatchManager();
    }

    @Override
    public boolean handle(Message msg) {
        if (msg.what == MSG_LOAD_PATCH) {
            TinkerLoader.loadPatch();
            return true;
        }
        return false;
    }
}
