package sdk.login.callback;

import android.content.Context;

/**
 * ContextSource: 上下文提供方，LoginHandler 类依赖 ContextSource 来提供 Context
 */
public interface ContextSource {

    Context getContext();

}
