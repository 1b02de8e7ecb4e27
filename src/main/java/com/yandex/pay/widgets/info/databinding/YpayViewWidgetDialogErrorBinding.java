/*
 * Binds the error dialog layout: a ConstraintLayout root holding an exit image, a retry
 * MainButton, an error image, and title and subtitle texts. Unlike the parent-bound bindings,
 * inflate creates a standalone root, optionally adds it to a parent, and binds that root. getRoot
 * returns the root typed as ConstraintLayout. bind resolves five ids in a fixed order and fails
 * with a NullPointerException naming the first absent one.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewWidgetDialogErrorBinding implements ViewBinding {
    /**
     * Narrowed to ConstraintLayout by the cast in bind, so callers of getRoot get the layout type
     * without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ypayExit;

    /**
     * MainButton from the core widgets package; the cast in bind requires the view under
     * ypay_retry_button to be that class.
     */
    @NonNull
    public final MainButton ypayRetryButton;

    @NonNull
    public final ImageView ypayUnknownErrorImageview;

    @NonNull
    public final TextView ypayUnknownErrorSubtitle;

    @NonNull
    public final TextView ypayUnknownErrorTitle;

    private YpayViewWidgetDialogErrorBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView ypayExit,
                                             @NonNull MainButton ypayRetryButton,
                                             @NonNull ImageView ypayUnknownErrorImageview,
                                             @NonNull TextView ypayUnknownErrorSubtitle,
                                             @NonNull TextView ypayUnknownErrorTitle) {
        this.rootView = rootView;
        this.ypayExit = ypayExit;
        this.ypayRetryButton = ypayRetryButton;
        this.ypayUnknownErrorImageview = ypayUnknownErrorImageview;
        this.ypayUnknownErrorSubtitle = ypayUnknownErrorSubtitle;
        this.ypayUnknownErrorTitle = ypayUnknownErrorTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no container to build layout params from, so the
     * root's own layout attributes are not turned into layout params until a container supplies
     * them.
     */
    @NonNull
    public static YpayViewWidgetDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YpayViewWidgetDialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params for the root. The root
        // stays detached until the explicit addView below.
        View root = inflater.inflate(R.layout.ypay_view_widget_dialog_error, parent, false);
        // attachToParent set to true requires a non-null parent; with null, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YpayViewWidgetDialogErrorBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // If ypay_retry_button is missing, id holds R.id.ypay_retry_button when the block
            // exits, and the message names it even when later views are missing too.
            id = R.id.ypay_exit;
            ImageView ypayExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ypayExit == null) {
                break missingId;
            }

            id = R.id.ypay_retry_button;
            MainButton ypayRetryButton = (MainButton) ViewBindings.findChildViewById(rootView, id);
            if (ypayRetryButton == null) {
                break missingId;
            }

            id = R.id.ypayUnknownErrorImageview;
            ImageView ypayUnknownErrorImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ypayUnknownErrorImageview == null) {
                break missingId;
            }

            id = R.id.ypayUnknownErrorSubtitle;
            TextView ypayUnknownErrorSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayUnknownErrorSubtitle == null) {
                break missingId;
            }

            id = R.id.ypayUnknownErrorTitle;
            TextView ypayUnknownErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayUnknownErrorTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout. Another class throws ClassCastException here,
            // only after all five child lookups have succeeded.
            return new YpayViewWidgetDialogErrorBinding((ConstraintLayout) rootView, ypayExit,
                ypayRetryButton, ypayUnknownErrorImageview, ypayUnknownErrorSubtitle,
                ypayUnknownErrorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
