package app.login.device;

import a5puNttis.sp_2;
import a5puNttis.ssp9N.i6oN.i69_2;

import android.content.Context;
import android.content.Intent;

import app.login.core.IntentLauncher;

public final class DefaultChatLauncher implements IntentLauncher {

    public static final DefaultChatLauncher INSTANCE = new DefaultChatLauncher();

    @Override
    public void launch(Context context, i69_2<? super Intent, sp_2> initializer) {
        ChatLauncher.launch(context, initializer);
    }
}
