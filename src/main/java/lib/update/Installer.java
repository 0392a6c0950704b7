package lib.update;

// Installs an update; accept gets the Context to install in.
public interface Installer {
    boolean accept(Object o);
}
