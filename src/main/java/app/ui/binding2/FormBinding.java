/*
 * Creates or binds a form layout with a header image, name text, two editable fields, a hint
 * label, divider, container, footer text, footer row and close image. The inflate methods inflate
 * the form layout resource and pass it to bind. bind looks up the ten children in a fixed order
 * and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException whose message ends with the resource name of the first absent child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.config.BytesHelper;
import app.login.device.LayoutIds;
import app.login.device.ResourceIds;

public final class FormBinding implements ViewBinding {
    /**
     * Root of the form; bind casts the passed view to LinearLayout to fill it.
     */
    public final LinearLayout rootLayout;
    public final AppCompatImageView avatarImage;
    public final AppCompatTextView nameText;
    public final AppCompatEditText inputField;
    public final AppCompatEditText secondInputField;
    public final AppCompatTextView hintText;
    /**
     * Held as a plain View, so its concrete widget type is never checked.
     */
    public final View divider;
    public final FrameLayout container;
    public final AppCompatTextView footerText;
    public final LinearLayout footer;
    public final AppCompatImageView closeButton;

    public FormBinding(LinearLayout rootLayout, AppCompatImageView avatarImage, AppCompatTextView nameText, AppCompatEditText inputField, AppCompatEditText secondInputField, AppCompatTextView hintText, View divider, FrameLayout container, AppCompatTextView footerText, LinearLayout footer, AppCompatImageView closeButton) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.hintText = hintText;
        this.divider = divider;
        this.container = container;
        this.footerText = footerText;
        this.footer = footer;
        this.closeButton = closeButton;
    }

    public static FormBinding bind(View view) {
        // Each branch sets id before its lookup, so the id that reaches the throw is always the
        // one whose lookup returned null.
        int id = ResourceIds.iv_header;
        AppCompatImageView avatarImage = (AppCompatImageView) view.findViewById(id);
        if (avatarImage != null) {
            id = ResourceIds.tv_form_name;
            AppCompatTextView nameText = (AppCompatTextView) view.findViewById(id);
            if (nameText != null) {
                id = ResourceIds.et_input;
                AppCompatEditText inputField = (AppCompatEditText) view.findViewById(id);
                if (inputField != null) {
                    // Example: if et_input is found but et_second_input is not, the chain stops
                    // here and the message names et_second_input. The later ids are never looked
                    // up.
                    id = ResourceIds.et_second_input;
                    AppCompatEditText secondInputField = (AppCompatEditText) view.findViewById(id);
                    if (secondInputField != null) {
                        // The hint label uses the tv_label id, the same name DrawerBinding binds
                        // as its title.
                        id = ResourceIds.tv_label;
                        AppCompatTextView hintText = (AppCompatTextView) view.findViewById(id);
                        if (hintText != null) {
                            id = ResourceIds.divider;
                            // No cast is applied, so a widget of any type with this id is
                            // accepted.
                            View divider = view.findViewById(id);
                            if (divider != null) {
                                id = ResourceIds.layout_form_container;
                                FrameLayout container = (FrameLayout) view.findViewById(id);
                                if (container != null) {
                                    id = ResourceIds.tv_footer;
                                    AppCompatTextView footerText = (AppCompatTextView) view.findViewById(id);
                                    if (footerText != null) {
                                        id = ResourceIds.layout_footer;
                                        LinearLayout footer = (LinearLayout) view.findViewById(id);
                                        if (footer != null) {
                                            id = ResourceIds.iv_close;
                                            AppCompatImageView closeButton = (AppCompatImageView) view.findViewById(id);
                                            if (closeButton != null) {
                                                // The root cast runs last, after all ten children
                                                // have been found.
                                                return new FormBinding((LinearLayout) view, avatarImage, nameText, inputField, secondInputField, hintText, divider, container, footerText, footer, closeButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package, type and entry of the failing id. It is appended to
        // the prefix built by BytesHelper.concat.
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    public static FormBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflateAttached(layoutInflater, null, false);
    }

    public static FormBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching happens in the
        // next step if requested.
        View inflated = layoutInflater.inflate(LayoutIds.layout_form, viewGroup, false);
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
