/*
 * Gives typed access to a loading layout: a RelativeLayout root with a progress bar, two nested
 * linear layouts, title and message texts, and a further relative layout. inflate builds the tree
 * from the loading layout resource and passes it to bind, which resolves all six children or
 * throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.lazyprofit.view.WhiteProgressBar;

import app.webbridge.ResourceIdsC;
import app.webbridge.ResourceIdsF;

import common.view.ViewBinding;

import app.config.BytesHelper;

public final class LoadingBinding implements ViewBinding {
    public final RelativeLayout root;

    public final LinearLayout bodyLayout;

    /**
     * Bound to the view with id content_layout.
     */
    public final RelativeLayout emptyLayout;

    public final LinearLayout innerLayout;

    public final TextView messageText;

    public final WhiteProgressBar progressBar;

    public final TextView titleText;

    public LoadingBinding(
            RelativeLayout _rootView,
            WhiteProgressBar progressBar2,
            LinearLayout innerLayout2,
            LinearLayout bodyLayout2,
            TextView titleText2,
            TextView messageText2,
            RelativeLayout emptyLayout2) {
        this.root = _rootView;
        this.progressBar = progressBar2;
        this.innerLayout = innerLayout2;
        this.bodyLayout = bodyLayout2;
        this.titleText = titleText2;
        this.messageText = messageText2;
        this.emptyLayout = emptyLayout2;
    }

    /**
     * Each lookup runs only if the previous one succeeded, and i is updated just before it, so
     * when the chain falls through i names the lookup that failed.
     */
    public static LoadingBinding bind(View view) {
        int i = ResourceIdsC.progress_bar;
        WhiteProgressBar progressBar2 = view.findViewById(i);
        if (progressBar2 != null) {
            i = ResourceIdsC.inner_layout;
            LinearLayout innerLayout2 = view.findViewById(i);
            if (innerLayout2 != null) {
                i = ResourceIdsC.body_layout;
                LinearLayout bodyLayout2 = view.findViewById(i);
                if (bodyLayout2 != null) {
                    i = ResourceIdsC.title_text;
                    TextView titleText2 = view.findViewById(i);
                    if (titleText2 != null) {
                        i = ResourceIdsC.message_text;
                        TextView messageText2 = view.findViewById(i);
                        if (messageText2 != null) {
                            i = ResourceIdsC.content_layout;
                            RelativeLayout emptyLayout2 = view.findViewById(i);
                            if (emptyLayout2 != null) {
                                // The root view must be a RelativeLayout or this cast throws
                                // ClassCastException.
                                return new LoadingBinding((RelativeLayout) view, progressBar2, innerLayout2, bodyLayout2, titleText2, messageText2, emptyLayout2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if progress_bar and inner_layout resolve but body_layout does not, i equals
        // body_layout and its resource name ends the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The view is inflated without attaching so parent layout params still apply; attachToParent
     * then adds it explicitly, which needs a non-null parent.
     */
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(ResourceIdsF.loading, parent, false);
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
