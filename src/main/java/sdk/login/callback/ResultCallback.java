package sdk.login.callback;

import android.os.Bundle;

/**
 * 返回操作类型（loginType）和结果数据（bundle）
 */
public interface ResultCallback {

    void onResult(int loginType, Bundle bundle);

    // The account SDK reports its events through this call.
    default void track(int loginType, Bundle bundle) {
        onResult(loginType, bundle);
    }
}
