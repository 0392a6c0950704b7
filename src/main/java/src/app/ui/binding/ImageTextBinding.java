/*
 * Gives typed access to a RelativeLayout row holding an icon ImageView and a label TextView, built
 * only through bind over an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.webbridge.ResourceIdsC;

import common.view.ViewBinding;

import app.config.BytesHelper;

public final class ImageTextBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ImageView iconView;

    public final TextView labelView;

    public ImageTextBinding(
            RelativeLayout _rootView,
            ImageView iconView2,
            TextView labelView2) {
        this.root = _rootView;
        this.iconView = iconView2;
        this.labelView = labelView2;
    }

    /**
     * Lookups run icon first, then label, and i is reassigned before each, so on failure it holds
     * the id of the first missing child.
     */
    public static ImageTextBinding bind(View view) {
        int i = ResourceIdsC.icon_view;
        ImageView iconView2 = view.findViewById(i);
        if (iconView2 != null) {
            i = ResourceIdsC.label_view;
            TextView labelView2 = view.findViewById(i);
            if (labelView2 != null) {
                return new ImageTextBinding((RelativeLayout) view, iconView2, labelView2);
            }
        }
        // Example: icon found but label absent leaves i at label_view, and the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
