package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment's Fragment: the state a host sets (context, parent, added/hidden/resumed)
 * and the lifecycle callbacks the host calls; each fragment keeps its own child fragment manager.
 */
public class Fragment {
    private Context context;
    private Fragment parentFragment;
    private FragmentManager childFragmentManager;
    private Bundle arguments;
    private View view;
    private boolean added;
    private boolean hidden;
    private boolean resumed;
    private boolean started;

    public Context getContext() {
        return context;
    }

    public final Context requireContext() {
        Context ctx = getContext();
        if (ctx == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return ctx;
    }

    public final Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    /**
     * This stub creates the child manager at any time, unlike the library, which throws
     * IllegalStateException when the fragment has not been attached yet.
     */
    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(this);
        }
        return childFragmentManager;
    }

    public final boolean isAdded() {
        return added;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isResumed() {
        return resumed;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public View getView() {
        return view;
    }

    // Host side: attaches, shows/hides and moves the fragment through its states.
    final void attach(Context ctx, Fragment parent) {
        this.context = ctx;
        this.parentFragment = parent;
        this.added = true;
        onAttach(ctx);
    }

    final void createView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        onCreate(state);
        view = onCreateView(inflater, container, state);
        if (view != null) {
            onViewCreated(view, state);
        }
    }

    final void setHidden(boolean hide) {
        if (hidden != hide) {
            hidden = hide;
            onHiddenChanged(hide);
        }
    }

    /**
     * Pausing here calls only onPause and never onStop, and onStart runs only the first time,
     * unlike the library, which calls onStop after onPause and onStart again on each restart.
     */
    final void setResumed(boolean resume) {
        if (resumed != resume) {
            resumed = resume;
            if (resume && !started) {
                started = true;
                onStart();
            }
            if (resume) onResume(); else onPause();
        }
    }

    final void detach() {
        setResumed(false);
        if (view != null) {
            onDestroyView();
            view = null;
        }
        onDestroy();
        added = false;
        onDetach();
        context = null;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
