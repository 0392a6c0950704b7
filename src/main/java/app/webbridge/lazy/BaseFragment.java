package app.webbridge.lazy;

import androidx.viewbinding.ViewBinding;

/** Base of the fragments that show a view binding; the lazy-load hooks sit on top of it. */
public abstract class BaseFragment<T extends ViewBinding> extends LazyFragment {
    public T binding;

    public T getBinding() {
        return binding;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
