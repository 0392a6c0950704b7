/*
 * Gives typed access to a fragment-host layout whose root is a FrameLayout holding a
 * FragmentContainerView. inflate builds the view tree and hands it to bind, which looks up the
 * container child and throws at once if the layout lacks it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import app.webbridge.ResourceIdsC;
import app.webbridge.ResourceIdsF;

import common.view.ViewBinding;

import app.config.BytesHelper;

public final class FragmentHostBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * Same object as root, since bind passes the root frame for both arguments.
     */
    public final FrameLayout container;

    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(FrameLayout rootView, FrameLayout container2, FragmentContainerView fragmentContainer2) {
        this.root = rootView;
        this.container = container2;
        this.fragmentContainer = fragmentContainer2;
    }

    public static FragmentHostBinding bind(View view) {
        // The root must itself be a FrameLayout; any other view type fails here with a
        // ClassCastException.
        FrameLayout frameLayout = (FrameLayout) view;
        int i = ResourceIdsC.fragment_container;
        FragmentContainerView fragmentContainer2 = view.findViewById(i);
        if (fragmentContainer2 != null) {
            return new FragmentHostBinding(frameLayout, frameLayout, fragmentContainer2);
        }
        // Reached only when the container id is missing, so the exception message ends with that
        // id's resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view; when attachToParent is true, parent must be non-null or addView throws.
        View root2 = inflater.inflate(ResourceIdsF.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
