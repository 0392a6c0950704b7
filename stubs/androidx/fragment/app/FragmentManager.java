package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for androidx.fragment's FragmentManager: keeps the fragments added to a host and moves them
 * through their states (add = attach + view + resume, hide/show, remove = pause + destroy).
 */
public class FragmentManager {
    private final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Fragment parent) {
        this.parent = parent;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(fragments));
    }

    /**
     * Attach, view creation and resume all run at once here, whereas the library changes fragments
     * through a committed FragmentTransaction.
     */
    public void add(Context context, ViewGroup container, Fragment fragment) {
        fragments.add(fragment);
        fragment.attach(context, parent);
        fragment.createView(LayoutInflater.from(context), container, null);
        if (container != null && fragment.getView() != null) {
            container.addView(fragment.getView());
        }
        fragment.setResumed(true);
    }

    public void hide(Fragment fragment) {
        fragment.setHidden(true);
    }

    public void show(Fragment fragment) {
        fragment.setHidden(false);
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.detach();
        }
    }
}
