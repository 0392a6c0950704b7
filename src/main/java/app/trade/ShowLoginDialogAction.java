/*
 * Action given to AlipayLauncher.openScheme for type 4 records. It writes a log line and then
 * calls Session.login with key, which is the order number originally passed to postComment.
 */
package app.trade;

import config.Session;
import app.webbridge.core.events.Logger;

import app.config.BytesHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoginDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final String key;

    public ShowLoginDialogAction(String key) {
        super(0);
        this.key = key;
    }

    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
        Session.INSTANCE.login(this.key);
    }
}
