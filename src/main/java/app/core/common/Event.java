package app.core.common;

/** An app event handed to the tasks; the code tells which. */
public class Event {
    public int code;

    public Event(int code) {
        this.code = code;
    }
}
