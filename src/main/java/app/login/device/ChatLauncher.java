/*
 * Starts MainChatActivity from any Context and lets the caller adjust the Intent before launch.
 */
package app.login.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import chatgpt.MainChatActivity;

public final class ChatLauncher {

    public static void launch(Context activity, Function1<? super Intent, Unit> initializer) {
        Intent intent = new Intent(activity, MainChatActivity.class);
        // Starting an activity from a non-Activity context, such as an application or a service,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Runs after the flag is added, so the initializer can add extras or change flags; a null
        // initializer is skipped.
        if (initializer != null) {
            initializer.invoke(intent);
        }

        activity.startActivity(intent);
    }
}
