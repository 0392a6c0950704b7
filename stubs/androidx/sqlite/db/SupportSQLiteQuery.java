// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.sqlite.db;

/** Stand-in for androidx.sqlite (AAR only): a query with its arguments. */
public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
