/*
 * Creates or binds a drawer layout and exposes its list, icon, two text views and container
 * through final fields. inflate and inflateAttached inflate the drawer layout resource and hand
 * the result to bind. bind checks each child by id in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.config.BytesHelper;
import app.login.device.LayoutIds;
import app.login.device.ResourceIds;

public final class DrawerBinding implements ViewBinding {
    /**
     * rootDrawer and drawerLayout are the same view, the root passed to bind.
     */
    public final DrawerLayout rootDrawer;
    public final DrawerLayout drawerLayout;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout container;

    public DrawerBinding(DrawerLayout rootDrawer, DrawerLayout drawerLayout, RecyclerView recyclerView, ImageView imageView, TextView titleText, TextView subtitleText, RelativeLayout container) {
        this.rootDrawer = rootDrawer;
        this.drawerLayout = drawerLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    public static DrawerBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException before any child is checked.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int id = ResourceIds.recycler_view;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = ResourceIds.iv_drawer_icon;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                // tv_label is the same id name that FormBinding reads as its hint text.
                id = ResourceIds.tv_label;
                TextView titleText = (TextView) view.findViewById(id);
                if (titleText != null) {
                    id = ResourceIds.tv_drawer_subtitle;
                    TextView subtitleText = (TextView) view.findViewById(id);
                    if (subtitleText != null) {
                        id = ResourceIds.layout_drawer_container;
                        RelativeLayout container = (RelativeLayout) view.findViewById(id);
                        if (container != null) {
                            return new DrawerBinding(drawerLayout, drawerLayout, recyclerView, imageView, titleText, subtitleText, container);
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so the message ends with the resource name of the
        // missing child.
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    public static DrawerBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so no parent supplies layout parameters for the root.
        return inflateAttached(layoutInflater, null, false);
    }

    public static DrawerBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters. The
        // view is added to the parent separately, and only when attachToParent is true.
        View inflated = layoutInflater.inflate(LayoutIds.layout_drawer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootDrawer;
    }
}
