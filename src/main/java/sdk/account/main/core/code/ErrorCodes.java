package sdk.account.main.core.code;

// The error given when an account call needs a stored account and there is none.
public final class ErrorCodes {
    public static final int NO_ACCOUNT = -4116;

    public static int getCode() {
        return NO_ACCOUNT;
    }

    public static String getMessage() {
        return "no account";
    }
}
