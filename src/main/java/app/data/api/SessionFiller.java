package app.data.api;

import app.webbridge.WebBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.config.BytesHelper;

public final class SessionFiller extends Lambda implements Function1 {

    public static final SessionFiller INSTANCE = new SessionFiller();

    public SessionFiller() {
        super(1);
    }

    public final void fill(JSONObject form) {
        try {
            Intrinsics.checkNotNullParameter(form, BytesHelper.concat(new byte[]{}, new byte[]{}));
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), WebBridge.Companion.getInstance().getSessionId());
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), WebBridge.Companion.getInstance().getToken());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke(Object p1) {
        fill((JSONObject) p1);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
