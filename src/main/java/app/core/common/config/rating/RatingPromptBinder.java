/*
 * Switches the rating dialog to its second stage when the first stage's positive button is
 * clicked. onDebouncingClick reuses the title, body and button views found by RatingDialogBuilder.
 * It sets title text px and rebuilds the body with the app name, the a5 label and two clickable
 * links. It relabels both buttons and replaces the positive listener with a CloseClickListener, so
 * the next positive click dismisses the dialog and runs onClose. notNow keeps its first-stage
 * listener.
 */
package app.core.common.config.rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import app.config.BytesHelper;

import com.brilaria.lazyprofit.activity.WebActivity;

import com.melrodex.sxbj.R;
import com.blankj.utilcode.util.SpanUtils;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.AppUtils;
import app.animation.N95ot65i.oNus5i9.u6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.corelab.fornax.Fornax;

/** Second stage of the rating dialog: swaps the title and body text and
 *  rewires the positive button to dismiss the dialog and run the close
 *  callback. */
public final class RatingPromptBinder extends ClickUtils.OnDebouncingClickListener {
    public final TextView ratingTitle;
    public final TextView ratingBody;
    public final Context ctx;
    public final ComponentActivity activity;
    public final TextView notNow;
    /**
     * Used without a null check. The builder only creates this binder when its primaryBtn is
     * non-null, so positive is never null here.
     */
    public final TextView positive;
    public final u6 dialog;
    public final Function0<Unit> onClose;

    public RatingPromptBinder(TextView ratingTitle, TextView ratingBody, Context ctx, ComponentActivity activity,
            TextView notNow, TextView positive, u6 dialog, Function0<Unit> onClose) {
        super();
        this.ratingTitle = ratingTitle;
        this.ratingBody = ratingBody;
        this.ctx = ctx;
        this.activity = activity;
        this.notNow = notNow;
        this.positive = positive;
        this.dialog = dialog;
        this.onClose = onClose;
    }

    /**
     * Same branching as RatingDialogBuilder.openShareLink: it starts an Intent on the secondary
     * identifier if Fornax.eu.u6() is true, and otherwise opens it in WebActivity.
     */
    public static final void openShareLink(Context ctx, ComponentActivity activity, View view) {
        if (Fornax.eu.u6()) {
            Uri uri = Uri.parse(AppConfigDefault.INSTANCE.getSecondaryIdentifier(ctx));
            activity.startActivity(new Intent(BytesHelper.decode(new byte[]{}, new byte[]{}), uri));
        } else {
            WebActivity.Launcher.start$default(WebActivity.LAUNCHER, ctx, AppConfigDefault.INSTANCE.getSecondaryIdentifier(ctx), null, 4, null);
        }
    }

    /**
     * Like openShareLink, but it uses the primary identifier.
     */
    public static final void openRateLink(Context ctx, ComponentActivity activity, View view) {
        if (Fornax.eu.u6()) {
            Uri uri = Uri.parse(AppConfigDefault.INSTANCE.getPrimaryIdentifier(ctx));
            activity.startActivity(new Intent(BytesHelper.decode(new byte[]{}, new byte[]{}), uri));
        } else {
            WebActivity.Launcher.start$default(WebActivity.LAUNCHER, ctx, AppConfigDefault.INSTANCE.getPrimaryIdentifier(ctx), null, 4, null);
        }
    }

    @Override
    public void onDebouncingClick(View view) {
        if (ratingTitle != null) {
            ratingTitle.setText(R.string.px);
        }
        // A fresh SpanUtils on ratingBody, so create() below replaces the first-stage body instead
        // of adding to it.
        SpanUtils body = SpanUtils.with(ratingBody);
        // Prefix, app name and suffix are concatenated into one segment, so the whole run takes
        // color bp and size 13 sp.
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{})
                + AppUtils.getAppName() + BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setClickSpan(ContextCompat.getColor(ctx, R.color.hh), false,
                v -> openRateLink(ctx, activity, v));
        body.setFontSize(13, true);
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setClickSpan(ContextCompat.getColor(ctx, R.color.hh), false,
                v -> openShareLink(ctx, activity, v));
        body.setFontSize(13, true);
        // Two line breaks leave one blank line before the closing segment.
        body.appendLine();
        body.appendLine();
        // The closing segment embeds the a5 string, which is the same label set on notNow below,
        // so the text names that button.
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{})
                + activity.getString(R.string.a5) + BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        body.create();
        if (notNow != null) {
            notNow.setText(R.string.a5);
        }
        positive.setText(R.string.mn);
        // This replaces the binder itself as the listener, so the second stage is entered only
        // once. The next debounced positive click goes to CloseClickListener.
        positive.setOnClickListener(new CloseClickListener(dialog, onClose));
    }
}
