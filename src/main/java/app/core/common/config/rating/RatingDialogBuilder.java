/*
 * Binds the first stage of the rating dialog when the dialog calls s25N26N with its views. It sets
 * the title, builds a body of colored 13 sp segments with SpanUtils, and adds two clickable links.
 * One link opens the primary identifier and the other opens the secondary identifier from
 * AppConfigDefault. The secondary button gets a DismissAndCallbackListener running onDismiss. The
 * primary button gets a RatingPromptBinder, which carries the same views and onClose into the
 * second stage.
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

import app.animation.N95ot65i.oNus5i9.o5_2;
import app.animation.N95ot65i.oNus5i9.s25N26N_2;
import app.animation.N95ot65i.oNus5i9.u6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.corelab.fornax.Fornax;

/** Dialog builder that binds the first stage of the rating dialog: the
 *  secondary button dismisses the dialog, the positive button switches to
 *  the second stage. */
public final class RatingDialogBuilder extends u6.eu {
    /**
     * activity starts the link intents and is handed on to RatingPromptBinder. onDismiss runs from
     * the secondary button. onClose is only passed along and runs after the second stage's
     * positive button.
     */
    public final ComponentActivity activity;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onClose;

    public RatingDialogBuilder(ComponentActivity activity, Function0<Unit> onDismiss, Function0<Unit> onClose) {
        super(activity);
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
    }

    /**
     * If Fornax.eu.u6() returns true, parses the primary identifier as a Uri and starts an
     * activity with an Intent whose action is the decoded string. Otherwise it opens the same
     * identifier in WebActivity through start$default.
     */
    public static final void openRateLink(Context ctx, ComponentActivity activity, View view) {
        if (Fornax.eu.u6()) {
            Uri uri = Uri.parse(AppConfigDefault.INSTANCE.getPrimaryIdentifier(ctx));
            activity.startActivity(new Intent(BytesHelper.decode(new byte[]{}, new byte[]{}), uri));
        } else {
            WebActivity.Launcher.start$default(WebActivity.LAUNCHER, ctx, AppConfigDefault.INSTANCE.getPrimaryIdentifier(ctx), null, 4, null);
        }
    }

    /**
     * Same branching as openRateLink, but it uses the secondary identifier.
     */
    public static final void openShareLink(Context ctx, ComponentActivity activity, View view) {
        if (Fornax.eu.u6()) {
            Uri uri = Uri.parse(AppConfigDefault.INSTANCE.getSecondaryIdentifier(ctx));
            activity.startActivity(new Intent(BytesHelper.decode(new byte[]{}, new byte[]{}), uri));
        } else {
            WebActivity.Launcher.start$default(WebActivity.LAUNCHER, ctx, AppConfigDefault.INSTANCE.getSecondaryIdentifier(ctx), null, 4, null);
        }
    }

    @Override
    public View Nstus5ut(u6 dialog, o5_2 params, Context ctx) {
        return null;
    }

    /**
     * Every view is looked up on the dialog by id. The title and both buttons are null-checked,
     * but primaryBody goes to SpanUtils.with unchecked, so the layout must contain qz.
     */
    @Override
    public void s25N26N(u6 dialog, s25N26N_2 holder, Context ctx) {
        TextView primaryTitle = (TextView) dialog.findViewById(R.id.r_);
        if (primaryTitle != null) {
            primaryTitle.setText(R.string.pw);
        }
        TextView primaryBody = (TextView) dialog.findViewById(R.id.qz);
        // Each append opens a new segment, and the setForegroundColor and setFontSize calls that
        // follow style only that segment. setFontSize(13, true) means 13 sp.
        SpanUtils body = SpanUtils.with(primaryBody);
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        body.appendLine();
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        body.appendLine();
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        body.appendLine();
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        // Colors this segment hh without underline and makes it clickable, so tapping it runs
        // openRateLink.
        body.setClickSpan(ContextCompat.getColor(ctx, R.color.hh), false,
                v -> openRateLink(ctx, activity, v));
        body.setFontSize(13, true);
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        // Second link segment, styled like the first, which calls openShareLink instead.
        body.setClickSpan(ContextCompat.getColor(ctx, R.color.hh), false, v -> openShareLink(ctx, activity, v));
        body.setFontSize(13, true);
        body.append(BytesHelper.decode(new byte[]{}, new byte[]{}));
        body.setForegroundColor(ContextCompat.getColor(ctx, R.color.bp));
        body.setFontSize(13, true);
        // create() writes the assembled text into primaryBody, so it must follow every append.
        body.create();
        TextView secondaryBtn = (TextView) dialog.findViewById(R.id.cv);
        if (secondaryBtn != null) {
            secondaryBtn.setText(R.string.a5);
        }
        if (secondaryBtn != null) {
            // Clicking here dismisses the dialog, then runs onDismiss.
            secondaryBtn.setOnClickListener(new DismissAndCallbackListener(dialog, onDismiss));
        }
        TextView primaryBtn = (TextView) dialog.findViewById(R.id.r0);
        if (primaryBtn != null) {
            primaryBtn.setText(R.string.mm);
        }
        if (primaryBtn != null) {
            // The binder gets the views found here so the second stage rewrites them in place. It
            // also receives the dialog and onClose for its own close button.
            primaryBtn.setOnClickListener(new RatingPromptBinder(primaryTitle, primaryBody, ctx, activity,
                    secondaryBtn, primaryBtn, dialog, onClose));
        }
    }

    @Override
    public View u5i(u6 dialog, o5_2 params, Context ctx) {
        return null;
    }
}
