package chat.client.app.res;

import com.melrodex.sxbj.R;

/** Drawables of the chat screens. */
public final class DrawableIds {
    public static final int backIcon = R.drawable.trade_back_icon;
}
