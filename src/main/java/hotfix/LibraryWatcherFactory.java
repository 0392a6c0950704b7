package hotfix;

// Makes the watchers that load native libraries through the patch manager.
public class LibraryWatcherFactory {
    public final TinkerPatchManager manager;

    public LibraryWatcherFactory(TinkerPatchManager manager) {
        this.manager = manager;
    }
}
