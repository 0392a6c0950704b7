package app.events;

import sdk.account.lib.core.model.AccountRecord;

/** The three tokens of a signed-in account that request signing uses. */
public final class TokenAccessor {
    /** The account's token key (the app key of its session). */
    public static String getPrimaryToken(AccountRecord account) {
        return account == null ? null : account.key;
    }

    /** The account's access token (the public key requests are encrypted with). */
    public static String getTokenValue(AccountRecord account) {
        return account == null ? null : account.accessToken;
    }

    /** The account's session (auth) token. */
    public static String getSecondaryToken(AccountRecord account) {
        return account == null ? null : account.authToken;
    }
}
