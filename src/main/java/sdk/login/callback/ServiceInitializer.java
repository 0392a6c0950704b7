package sdk.login.callback;

import android.content.Context;

public interface ServiceInitializer {

    void init(Context context, int env, String channel);

}
