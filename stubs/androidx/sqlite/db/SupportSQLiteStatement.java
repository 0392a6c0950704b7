// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.sqlite.db;

/** Stand-in for androidx.sqlite (AAR only): a compiled statement. */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    String simpleQueryForString();
}
