package hotfix;

// Where the patch engine is in its life: installed, attached.
public final class TinkerLifecycle {
    public static volatile boolean installed;
    public static volatile boolean attached;

    public static void onInstalled() {
        installed = true;
    }

    public static void onAttach() {
        attached = true;
    }
}
