// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.room.util;

/** Stand-in for Room's runtime (AAR only): SQL text helpers. */
public class StringUtil {
    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
}
