package ui.page.view.layout.binding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of a full page: a RelativeLayout root that the page's content goes into. */
public final class PageBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public PageBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public static PageBinding inflate(LayoutInflater inflater) {
        return new PageBinding(new RelativeLayout(inflater.getContext()));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
