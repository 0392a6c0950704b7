/*
 * Creates or binds a header layout made of a rounded avatar, name, subtitle, time and action texts
 * and a QMUI top bar under a LinearLayout root. The inflate methods inflate the top bar layout
 * resource and pass it to bind. bind looks up the six children in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.config.BytesHelper;
import app.login.device.LayoutIds;
import app.login.device.ResourceIds;

public final class TopBarBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final RoundedImageView avatar;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView timeText;
    /**
     * Typed as QMUITopBar, so a view with this id of another class fails the cast in bind with
     * ClassCastException.
     */
    public final QMUITopBar topBar;
    public final TextView actionText;

    public TopBarBinding(LinearLayout rootLayout, RoundedImageView avatar, TextView nameText, TextView subtitleText, TextView timeText, QMUITopBar topBar, TextView actionText) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.topBar = topBar;
        this.actionText = actionText;
    }

    public static TopBarBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it names the child that returned
        // null. For example, it names tv_time if the avatar, name and subtitle exist but the time
        // text does not.
        int id = ResourceIds.iv_avatar;
        RoundedImageView avatar = (RoundedImageView) view.findViewById(id);
        if (avatar != null) {
            id = ResourceIds.tv_name;
            TextView nameText = (TextView) view.findViewById(id);
            if (nameText != null) {
                id = ResourceIds.tv_subtitle;
                TextView subtitleText = (TextView) view.findViewById(id);
                if (subtitleText != null) {
                    id = ResourceIds.tv_time;
                    TextView timeText = (TextView) view.findViewById(id);
                    if (timeText != null) {
                        id = ResourceIds.top_bar;
                        QMUITopBar topBar = (QMUITopBar) view.findViewById(id);
                        if (topBar != null) {
                            id = ResourceIds.tv_action;
                            TextView actionText = (TextView) view.findViewById(id);
                            if (actionText != null) {
                                // Reached only when all six children exist; the passed view
                                // becomes the root.
                                return new TopBarBinding((LinearLayout) view, avatar, nameText, subtitleText, timeText, topBar, actionText);
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failing id is appended to the prefix built by
        // BytesHelper.concat.
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    public static TopBarBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    public static TopBarBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the next step, so during inflation the parent only supplies layout
        // parameters.
        View inflated = layoutInflater.inflate(LayoutIds.layout_top_bar, viewGroup, false);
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
