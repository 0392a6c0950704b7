/*
 * Gives typed access to a progress row: a RelativeLayout root with a progress bar, a title text, a
 * content layout, and a nested image-text child. bind resolves these in order and passes the
 * nested child to ImageTextBinding.bind, so a row whose image-text part lacks its icon or label
 * also fails with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.lazyprofit.view.WhiteProgressBar;

import app.webbridge.ResourceIdsC;
import app.webbridge.ResourceIdsF;

import common.view.ViewBinding;

import app.config.BytesHelper;

public final class ProgressRowBinding implements ViewBinding {
    public final RelativeLayout root;

    public final RelativeLayout contentLayout;

    public final WhiteProgressBar progressBar;

    public final TextView titleText;

    public ProgressRowBinding(
            RelativeLayout _rootView,
            WhiteProgressBar progressBar2,
            ImageTextBinding viewImageTextId,
            TextView titleText2,
            RelativeLayout contentLayout2) {
        this.root = _rootView;
        this.progressBar = progressBar2;
        this.titleText = titleText2;
        this.contentLayout = contentLayout2;
    }

    /**
     * i tracks the id being looked up, so the thrown message names whichever child is missing
     * first.
     */
    public static ProgressRowBinding bind(View view) {
        int i = ResourceIdsC.progress_bar;
        WhiteProgressBar progressBar2 = view.findViewById(i);
        if (progressBar2 != null) {
            i = ResourceIdsC.image_text;
            View viewImageTextId = view.findViewById(i);
            if (viewImageTextId != null) {
                // Runs before the title and content lookups, so a fault inside the nested view is
                // reported before any later missing id in this row.
                ImageTextBinding imageTextBinding = ImageTextBinding.bind(viewImageTextId);
                i = ResourceIdsC.row_title;
                TextView titleText2 = view.findViewById(i);
                if (titleText2 != null) {
                    i = ResourceIdsC.content_layout;
                    RelativeLayout contentLayout2 = view.findViewById(i);
                    if (contentLayout2 != null) {
                        return new ProgressRowBinding((RelativeLayout) view, progressBar2, imageTextBinding, titleText2, contentLayout2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    public static ProgressRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflated detached from parent and added only when attachToParent is true; parent must then
     * be non-null.
     */
    public static ProgressRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(ResourceIdsF.progress_row, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
