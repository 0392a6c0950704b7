/*
 * Adds a fixed bottom gap, in pixels, below every RecyclerView item except the last, so no
 * trailing space follows the list; the other three offsets stay as the superclass leaves them.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Throws if the RecyclerView has no adapter. With 3 items, positions 0 and 1 get the gap
        // and position 2 gets none.
        Intrinsics.checkNotNull(adapter);
        if (position != adapter.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
