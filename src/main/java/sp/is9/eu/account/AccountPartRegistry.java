/*
 * Holds the single process-wide AccountPartApi in an atomic reference; register stores it with
 * compare-and-set, so a second registration, even one racing on another thread, throws an
 * AssertionError.
 */
package sp.is9.eu.account;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.config.BytesHelper;

public class AccountPartRegistry {

    public static final AtomicReference<AccountPartApi> apiHolder = new AtomicReference<>();

    // the API may be registered only once
    public static void register(AccountPartApi api){

        boolean r = apiHolder.compareAndSet(null,api);
        if (!r){
            throw new AssertionError(BytesHelper.concat(new byte[]{}, new byte[]{}));
        }
    }

}
