package app.util2;

// The advertising id (OAID) once the id service has answered; null until then.
public final class IdServiceConnection {
    public static volatile String cachedOaid;
}
