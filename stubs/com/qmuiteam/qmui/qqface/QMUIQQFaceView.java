package com.qmuiteam.qmui.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** Stand-in for QMUI's QMUIQQFaceView (text view of the top bar title); setTextSize(int) takes pixels. */
public class QMUIQQFaceView extends TextView {
    public QMUIQQFaceView(Context context) {
        this(context, null);
    }

    public QMUIQQFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setTextSize(int pixels) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }
}
