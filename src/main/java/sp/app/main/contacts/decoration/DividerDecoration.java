/*
 * Reserves a strip of dividerHeight pixels below every item of a RecyclerView and paints it in one
 * solid color. getItemOffsets adds that space as a bottom inset, and onDrawOver then fills it for
 * each child currently attached, spanning the parent's width minus its left and right padding.
 */
package sp.app.main.contacts.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.BytesHelper;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int dividerHeight;
    public final Paint paint;
    static {
        byte[] data = {};
        byte[] key = {};
        BytesHelper.concat(data, key);
    }

    public DividerDecoration(int itemDividerColor, int itemDividerHeight) {
        this.dividerHeight = itemDividerHeight;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(itemDividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass set, so every item gets only a bottom inset equal to
        // the divider height; a height of 0 leaves items touching with nothing drawn.
        outRect.set(0, 0, 0, this.dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Draws a divider strip below each visible child
        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            // RecyclerView lays the inset out below the child's bottom margin, so the strip starts
            // after that margin; e.g. a child bottom of 200 with a margin of 8 gives a rectangle
            // from 208 to 208 plus dividerHeight.
            ViewGroup.MarginLayoutParams margin = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + margin.bottomMargin;
            c.drawRect((float) left, (float) top, (float) right, (float) (this.dividerHeight + top), this.paint);
        }
    }
}
