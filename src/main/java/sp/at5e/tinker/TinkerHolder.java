package sp.at5e.tinker;

import java.util.concurrent.atomic.AtomicBoolean;

import hotfix.PatchManager;

public class TinkerHolder {

    public static PatchManager applicationLike;

    static {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static void setApplicationLike(PatchManager applicationLike) {

        TinkerHolder.applicationLike = applicationLike;
    }

    public static PatchManager getApplicationLike() {

        return applicationLike;
    }


}
