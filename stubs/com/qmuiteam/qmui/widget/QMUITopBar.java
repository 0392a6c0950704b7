package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

/** Stand-in for QMUI's QMUITopBar: a bar with a left back button and a title. */
public class QMUITopBar extends LinearLayout {
    private QMUIQQFaceView titleView;
    private QMUIAlphaImageButton backButton;
    private int titleGravity = Gravity.CENTER;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public QMUIQQFaceView setTitle(String title) {
        if (titleView == null) {
            titleView = new QMUIQQFaceView(getContext());
            titleView.setGravity(titleGravity);
            addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        titleView.setText(title);
        return titleView;
    }

    public QMUIQQFaceView getTitleView() {
        return titleView;
    }

    public void setTitleGravity(int gravity) {
        titleGravity = gravity;
        if (titleView != null) {
            titleView.setGravity(gravity);
        }
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        if (backButton == null) {
            // No icon is set here, whereas QMUI gives the button its back arrow.
            backButton = new QMUIAlphaImageButton(getContext());
            addView(backButton, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return backButton;
    }
}
