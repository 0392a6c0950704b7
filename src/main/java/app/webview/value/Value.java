package app.webview.value;

/** A typed configuration value. */
public interface Value<T> {
    T getValue();
}
