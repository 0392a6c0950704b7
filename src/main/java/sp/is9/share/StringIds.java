/*
 * Three fixed string identifiers; IntentShare resolves chooserTitle through Context.getString.
 */
package sp.is9.share;

public final class StringIds {
    public StringIds() {
    }

    public static final int chooserTitle = 2131690072;
    public static final int shareCancelled = 2131690074;
    public static final int shareFailed = 2131690073;
}
