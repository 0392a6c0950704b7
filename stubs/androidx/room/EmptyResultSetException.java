// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.room;

/** Stand-in for Room's runtime (AAR only): a single-row query found no row. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
