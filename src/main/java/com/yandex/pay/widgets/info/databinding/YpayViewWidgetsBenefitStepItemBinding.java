/*
 * Binds one benefit step item, an icon and a title inside a ConstraintLayout root. inflate creates
 * the root detached, adds it to parent only when asked, and binds it. bind resolves ypay_icon,
 * then ypay_title, and then casts the root to ConstraintLayout.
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

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewWidgetsBenefitStepItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ypayIcon;

    @NonNull
    public final TextView ypayTitle;

    private YpayViewWidgetsBenefitStepItemBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView ypayIcon,
                                                  @NonNull TextView ypayTitle) {
        this.rootView = rootView;
        this.ypayIcon = ypayIcon;
        this.ypayTitle = ypayTitle;
    }

    /**
     * Returns the root narrowed to ConstraintLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the returned root stays detached until the caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ypay_view_widgets_benefit_step_item, parent, false);
        // Passing true with a null parent makes parent.addView throw NullPointerException after
        // inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // A missing ypay_icon ends the block before ypay_title is searched, so only the first
        // missing id is reported.
        missingId: {
            id = R.id.ypay_icon;
            ImageView ypayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ypayIcon == null) {
                break missingId;
            }

            id = R.id.ypay_title;
            TextView ypayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other class fails this cast with
            // ClassCastException.
            return new YpayViewWidgetsBenefitStepItemBinding((ConstraintLayout) rootView, ypayIcon,
                ypayTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
