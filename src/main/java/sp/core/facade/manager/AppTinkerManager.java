package sp.core.facade.manager;

import hotfix.LibraryWatcherFactory;

// Holds the library watcher factory that the patch engine uses.
public final class AppTinkerManager {
    public static volatile LibraryWatcherFactory libraryWatcherFactory;

    public static void replaceLibraryWatcherFactory(LibraryWatcherFactory factory) {
        libraryWatcherFactory = factory;
    }
}
