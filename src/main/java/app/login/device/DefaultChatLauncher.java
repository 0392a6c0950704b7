/*
 * Supplies a shared IntentLauncher that hands every launch to ChatLauncher, so code typed against
 * IntentLauncher opens the chat screen through INSTANCE.
 */
package app.login.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;

import app.login.core.IntentLauncher;

public final class DefaultChatLauncher implements IntentLauncher {

    public static final DefaultChatLauncher INSTANCE = new DefaultChatLauncher();

    @Override
    public void launch(Context context, Function1<? super Intent, Unit> initializer) {
        ChatLauncher.launch(context, initializer);
    }
}
