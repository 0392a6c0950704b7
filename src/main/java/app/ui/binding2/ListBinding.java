/*
 * Creates or binds a list layout holding a header image and a RecyclerView under a LinearLayout
 * root. The inflate methods inflate the list layout resource and pass it to bind. bind requires
 * both children and otherwise throws a NullPointerException naming the missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.config.BytesHelper;
import app.login.device.LayoutIds;
import app.login.device.ResourceIds;

public final class ListBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final RecyclerView listView;

    public ListBinding(LinearLayout rootLayout, ImageView imageView, RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listView = listView;
    }

    public static ListBinding bind(View view) {
        // iv_header is checked first, so when both children are absent the message names
        // iv_header.
        int id = ResourceIds.iv_header;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = ResourceIds.recycler_view;
            RecyclerView listView = (RecyclerView) view.findViewById(id);
            if (listView != null) {
                // The root is cast to LinearLayout only after both children have been found.
                return new ListBinding((LinearLayout) view, imageView, listView);
            }
        }
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    public static ListBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    public static ListBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, supplies layout parameters; it receives the view only when
        // attachToParent is true.
        View inflated = layoutInflater.inflate(LayoutIds.layout_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
