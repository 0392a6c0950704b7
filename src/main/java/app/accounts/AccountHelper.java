/*
 * Reads the stored account from the accounts content provider and runs account operations through
 * AccountClient and LoginHandler: guest re-login, credential binding, logout and login
 * preparation. fetchAccountToken and loadAccountInfo first load the stored record with
 * queryAccount and report an analytics bundle through EventLogger. Each then reports a second
 * bundle from the success or error callback before forwarding to the caller's RequestCallback.
 * Callers may pass a null callback, since every forward is null-checked. hasAccount keeps its
 * answer in DbProvider.sInitialized instead of querying each time.
 */
package app.accounts;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import org.n.account.core.data.DbProvider;

import sdk.account.main.core.code.ErrorCodes;
import sp.is9.eu.eu.error.ApiException;
import sdk.login.callback.LoginHandler;
import sdk.login.callback.LoginListener;
import account.login.ui.AccountClient;
import sdk.account.lib.core.model.AccountRecord;
import sdk.account.lib.core.model.Item;
import app.events.EventLogger;
import app.events.SdkHelper;
import sp.is9.eu.request.core.RequestCallback;
import app.config.BytesHelper;

/**
 * Holds only static helpers and no state of its own; the one cached value it writes lives in
 * DbProvider.
 */
public class AccountHelper {
    /**
     * Re-logs in as guest only when a stored record exists and its packageName is null. In every
     * other case, including when no record is stored, it returns without calling any callback
     * method.
     */
    public static void refreshAccount(final Context context, final RequestCallback<AccountRecord> requestCallback) {
        AccountRecord queryAccount = queryAccount(context);
        if (queryAccount != null && queryAccount.packageName == null) {
            new AccountClient(context).loginAsGuest(new RequestCallback<AccountRecord>() {
                @Override
                public void onStart() {
                    if (requestCallback != null) {
                        requestCallback.onStart();
                    }
                }

                @Override
                public void onSuccess(AccountRecord accountRecord) {
                    // updatePackage runs before the forward, so the caller receives the record
                    // after that update.
                    accountRecord.updatePackage(context);
                    if (requestCallback != null) {
                        requestCallback.onSuccess(accountRecord);
                    }
                }

                @Override
                public void onError(int i, String str) {
                    if (requestCallback != null) {
                        requestCallback.onError(i, str);
                    }
                }

                @Override
                public void onComplete() {
                    if (requestCallback != null) {
                        requestCallback.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Returns the first row of the accounts provider as an AccountRecord. It returns null when the
     * provider gives no cursor, when the cursor is empty, or when fromCursor throws; the exception
     * is swallowed, so callers only ever see null.
     */
    public static AccountRecord queryAccount(Context context) {
        AccountRecord accountRecord = null;
        // The selection string comes from BytesHelper.concat; no selection arguments or sort order
        // are passed.
        Cursor query = context.getContentResolver().query(DbProvider.getAccountsUri(context), null, BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), null, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    accountRecord = AccountRecord.fromCursor(query);
                }
            } catch (Exception e) {
            } finally {
                // Closes the cursor on every path, including after a swallowed exception.
                SdkHelper.closeQuietly(query);
            }
        }
        return accountRecord;
    }

    /**
     * With no stored record it reports the ErrorCodes code and message through onError only,
     * without onStart or onComplete. Otherwise it resets local account data, logs a start event
     * and asks AccountClient to bind the record's credential. Both outcomes log a result event
     * carrying the account type.
     */
    public static void fetchAccountToken(Context context, final RequestCallback<String> callback) {
        final AccountRecord queryAccount = queryAccount(context);
        if (queryAccount == null) {
            if (callback != null) {
                callback.onError(ErrorCodes.getCode(), ErrorCodes.getMessage());
            }
            return;
        }
        // The reset runs before the remote call, so local data is reset whether binding later
        // succeeds or fails. The callbacks still read type and userId from the record loaded
        // beforehand.
        AccountRecord.resetAll(context);
        Bundle bundle = new Bundle();
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        // The stored account type picks the event name; getEventName gives type 11 and any
        // unlisted type the same default name.
        String eventName = EventLogger.INSTANCE.getEventName(queryAccount.type);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), eventName);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        EventLogger.INSTANCE.sendBundle(bundle);
        new AccountClient(context).bindCredential(queryAccount, new RequestCallback<String>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(String s) {
                // The success event uses the same type-derived name as the start bundle, plus two
                // fixed entries and the account's userId.
                Bundle bundle = new Bundle();
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                String eventName = EventLogger.INSTANCE.getEventName(queryAccount.type);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), eventName);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                String str = queryAccount.userId;
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), str);
                EventLogger.INSTANCE.sendBundle(bundle);
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }

            @Override
            public void onError(int i, String str) {
                Bundle bundle = new Bundle();
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                String eventName = EventLogger.INSTANCE.getEventName(queryAccount.type);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), eventName);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                // The numeric error code is turned into a decimal string because every entry is
                // added with putString; the message goes in unchanged.
                String valueOf = String.valueOf(i);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), valueOf);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), str);
                EventLogger.INSTANCE.sendBundle(bundle);
                // The local record is already reset, so the caller is notified through onSuccess here too.
                if (callback != null) {
                    callback.onSuccess(str);
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Prepares a login through LoginHandler for type 11, but only when SdkHelper.containsCode(11)
     * is true and no account is stored. An ApiException from create or prepare is printed and
     * swallowed, so on that path the listener may receive nothing.
     */
    public static void ensureAccount(Context context, LoginListener loginListener) {
        if (SdkHelper.containsCode(11) && queryAccount(context) == null) {
            try {
                LoginHandler.Factory.create(context, 11).prepare(loginListener);
            } catch (ApiException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Returns whether the accounts provider has a row for the selection. It computes this once and
     * then reads DbProvider.sInitialized, never querying again while that field is non-null.
     */
    public static boolean hasAccount(Context context) {
        boolean z = false;
        // The result is cached in DbProvider; a failed query leaves it unset.
        if (DbProvider.sInitialized == null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(DbProvider.getAccountsUri(context), null, BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), null, null);
                // A null cursor counts as no account and is cached as false, not left unset.
                boolean z2 = cursor != null && cursor.moveToFirst();
                DbProvider.sInitialized = z2;
            } catch (Exception e) {
                DbProvider.sInitialized = null;
            } finally {
                SdkHelper.closeQuietly(cursor);
            }
        }
        // The field is re-read after the block, so a failed query, which leaves it null, yields
        // false for this call and is retried on the next one.
        if (DbProvider.sInitialized != null) {
            z = DbProvider.sInitialized.booleanValue();
        }
        return z;
    }

    /**
     * Logs the stored account out. With no stored record it reports ErrorCodes through onError and
     * stops; otherwise it logs a start event and calls AccountClient.logout.
     */
    public static void loadAccountInfo(final Context context, final RequestCallback<Item> callback) {
        final AccountRecord queryAccount = queryAccount(context);
        if (queryAccount == null) {
            String message = ErrorCodes.getMessage();
            if (callback != null) {
                callback.onError(ErrorCodes.getCode(), message);
                return;
            }
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        String eventName = EventLogger.INSTANCE.getEventName(queryAccount.type);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), eventName);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        EventLogger.INSTANCE.sendBundle(bundle);
        new AccountClient(context).logout(new RequestCallback<Item>() {
            // onStart and onComplete are not forwarded for this operation; the caller only ever
            // gets onSuccess or onError.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Item item) {
                Bundle bundle = new Bundle();
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                String eventName = EventLogger.INSTANCE.getEventName(queryAccount.type);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), eventName);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                String str = queryAccount.userId;
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), str);
                EventLogger.INSTANCE.sendBundle(bundle);
                // Local account data is cleared only after the success event is built, because
                // that event reads userId from the record. On error nothing local is cleared.
                AccountRecord.clearAll(context);
                if (callback != null) {
                    callback.onSuccess(item);
                }
            }

            @Override
            public void onError(int i, String str) {
                // The error event records the numeric code as a string together with the message,
                // and the error then reaches the caller unchanged.
                Bundle bundle = new Bundle();
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                String eventName = EventLogger.INSTANCE.getEventName(queryAccount.type);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), eventName);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), BytesHelper.concat(new byte[]{
                }, new byte[]{
                }));
                String valueOf = String.valueOf(i);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), valueOf);
                bundle.putString(BytesHelper.concat(new byte[]{
                }, new byte[]{
                }), str);
                EventLogger.INSTANCE.sendBundle(bundle);
                if (callback != null) {
                    callback.onError(i, str);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
