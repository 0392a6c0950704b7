/*
 * Progress overlay that inflates its layout into itself on construction and is shown or hidden
 * through show and hide.
 */
package com.brilaria.lazyprofit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.webbridge.ResourceIdsF;

public final class WhiteProgressBar extends FrameLayout {

    public WhiteProgressBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteProgressBar(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(ResourceIdsF.white_progress_bar, this);
        // Clickable, so taps on the overlay are consumed instead of reaching the views beneath it.
        setClickable(true);
    }

    public final void show() {
        // Clears any tag left on the view before making it visible.
        setTag(null);
        setVisibility(VISIBLE);
    }

    public final void hide() {
        setVisibility(GONE);
    }
}
