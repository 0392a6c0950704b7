/*
 * Binds a card layout that is already inflated. It looks up a content container, icon, title, two
 * side panels, badge, message, trailing image and an animation view by id and keeps them in final
 * fields. Unlike the other bindings here it offers only bind, not inflate. The lookups run in a
 * fixed order and stop at the first missing view, which raises a NullPointerException naming that
 * view's resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.config.BytesHelper;
import app.login.device.ResourceIds;

public final class CardBinding implements ViewBinding {
    /**
     * The root is the view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ImageView badgeImage;
    public final TextView messageText;
    public final ImageView trailingImage;
    public final LottieAnimationView animationView;

    public CardBinding(RelativeLayout rootLayout, RelativeLayout contentLayout, ImageView iconImage, TextView titleText, LinearLayout leftPanel, LinearLayout rightPanel, ImageView badgeImage, TextView messageText, ImageView trailingImage, LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.badgeImage = badgeImage;
        this.messageText = messageText;
        this.trailingImage = trailingImage;
        this.animationView = animationView;
    }

    public static CardBinding bind(View view) {
        // id is updated before each lookup, so on failure it holds the id that was not found.
        int id = ResourceIds.layout_card_content;
        RelativeLayout contentLayout = (RelativeLayout) view.findViewById(id);
        if (contentLayout != null) {
            id = ResourceIds.iv_card_icon;
            ImageView iconImage = (ImageView) view.findViewById(id);
            if (iconImage != null) {
                id = ResourceIds.tv_card_title;
                TextView titleText = (TextView) view.findViewById(id);
                if (titleText != null) {
                    id = ResourceIds.layout_card_left;
                    LinearLayout leftPanel = (LinearLayout) view.findViewById(id);
                    if (leftPanel != null) {
                        id = ResourceIds.layout_card_right;
                        LinearLayout rightPanel = (LinearLayout) view.findViewById(id);
                        if (rightPanel != null) {
                            id = ResourceIds.iv_card_badge;
                            ImageView badgeImage = (ImageView) view.findViewById(id);
                            if (badgeImage != null) {
                                id = ResourceIds.tv_card_message;
                                TextView messageText = (TextView) view.findViewById(id);
                                if (messageText != null) {
                                    id = ResourceIds.iv_card_trailing;
                                    ImageView trailingImage = (ImageView) view.findViewById(id);
                                    if (trailingImage != null) {
                                        id = ResourceIds.animation_view;
                                        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(id);
                                        if (animationView != null) {
                                            // The root is cast only after all nine children are
                                            // found; a root of another type throws
                                            // ClassCastException here.
                                            return new CardBinding((RelativeLayout) view, contentLayout, iconImage, titleText, leftPanel, rightPanel, badgeImage, messageText, trailingImage, animationView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full name of the failing id, for example
        // package:id/iv_card_badge when the badge is absent. That name is appended to the prefix
        // built by BytesHelper.concat.
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
