package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for QMUI's QMUIEmptyView: a centred loading spinner, title, detail and button over the content. */
public class QMUIEmptyView extends FrameLayout {
    public final ProgressBar loadingView;
    public final TextView titleTextView;
    public final TextView detailTextView;
    public final Button button;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingView = new ProgressBar(context);
        titleTextView = new TextView(context);
        detailTextView = new TextView(context);
        button = new Button(context);
        box.addView(loadingView);
        box.addView(titleTextView);
        box.addView(detailTextView);
        box.addView(button);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hide();
    }

    public void show(boolean loading, String title, String detail, String buttonText, View.OnClickListener listener) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        setText(titleTextView, title);
        setText(detailTextView, detail);
        setText(button, buttonText);
        button.setOnClickListener(listener);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        loadingView.setVisibility(GONE);
        titleTextView.setVisibility(GONE);
        detailTextView.setVisibility(GONE);
        button.setVisibility(GONE);
    }

    public boolean isLoading() {
        return getVisibility() == VISIBLE && loadingView.getVisibility() == VISIBLE;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text != null ? VISIBLE : GONE);
    }
}
