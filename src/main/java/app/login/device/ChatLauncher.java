package app.login.device;

import a5puNttis.sp_2;
import a5puNttis.ssp9N.i6oN.i69_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import chatgpt.MainChatActivity;

public final class ChatLauncher {

    public static void launch(Context activity, i69_2<? super Intent, sp_2> initializer) {
        Intent intent = new Intent(activity, MainChatActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (initializer != null) {
            initializer.invoke(intent);
        }

        activity.startActivity(intent);
    }
}
