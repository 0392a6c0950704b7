package app.animation.N95ot65i.oNus5i9;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * A dialog without a title bar on a transparent window. Built by its builder {@link eu}: the layout, whether it can
 * be cancelled, a header view {@code Nstus5ut} and a footer view {@code u5i} above and below the layout, and the
 * binding hook {@code s25N26N} that fills the views once the content is set.
 */
public class u6 extends Dialog {
    private final eu builder;

    public u6(Context context) {
        this(context, 0, null);
    }

    public u6(Context context, int theme, eu builder) {
        super(context, theme);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            return;
        }
        Context ctx = getContext();
        o5_2 params = new o5_2(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View header = builder.Nstus5ut(this, params, ctx);
        View footer = builder.u5i(this, params, ctx);
        View content = builder.layoutId != 0 ? LayoutInflater.from(ctx).inflate(builder.layoutId, null, false) : null;
        if (header == null && footer == null) {
            if (content != null) {
                setContentView(content);
            }
        } else {
            LinearLayout column = new LinearLayout(ctx);
            column.setOrientation(LinearLayout.VERTICAL);
            if (header != null) {
                column.addView(header, params.layoutParams);
            }
            if (content != null) {
                column.addView(content);
            }
            if (footer != null) {
                column.addView(footer, params.layoutParams);
            }
            setContentView(column);
        }
        builder.s25N26N(this, new s25N26N_2(content, header, footer), ctx);
    }

    /** Builder of {@link u6}; subclasses override the view hooks. */
    public static class eu {
        public final Context context;
        int layoutId;
        boolean cancelable = true;
        boolean cancelOnTouchOutside = true;

        public eu(Context context) {
            this.context = context;
        }

        /** Sets the content layout. */
        public eu a5puNttis(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Sets whether back cancels the dialog. */
        public eu s5(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Sets whether a touch outside cancels the dialog. */
        public eu eN(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /** Builds the dialog with a theme. */
        public u6 i6oN(int theme) {
            u6 dialog = new u6(context, theme, this);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            return dialog;
        }

        /** A view above the content, or null. */
        public View Nstus5ut(u6 dialog, o5_2 params, Context ctx) {
            return null;
        }

        /** A view below the content, or null. */
        public View u5i(u6 dialog, o5_2 params, Context ctx) {
            return null;
        }

        /** Binds the views once the content is set. */
        public void s25N26N(u6 dialog, s25N26N_2 holder, Context ctx) {
        }
    }
}
