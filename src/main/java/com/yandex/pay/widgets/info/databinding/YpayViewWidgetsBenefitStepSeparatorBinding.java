/*
 * Binds the benefit step separator, a single ypay_separator view inside a FrameLayout root.
 * inflate builds the root detached, adds it to parent only when attachToParent is true, and binds
 * it.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewWidgetsBenefitStepSeparatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View ypaySeparator;

    private YpayViewWidgetsBenefitStepSeparatorBinding(@NonNull FrameLayout rootView,
                                                       @NonNull View ypaySeparator) {
        this.rootView = rootView;
        this.ypaySeparator = ypaySeparator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent contributes only layout params; the addView below is
        // the only place the root gets attached.
        View root = inflater.inflate(R.layout.ypay_view_widgets_benefit_step_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepSeparatorBinding bind(@NonNull View rootView) {
        // With one required view there is no labeled block. A failed lookup throws at once with
        // the id's resource name in the message.
        int id = R.id.ypay_separator;
        View ypaySeparator = ViewBindings.findChildViewById(rootView, id);
        if (ypaySeparator == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to FrameLayout only after the separator is found, so a missing
        // separator is reported before a wrong root class.
        return new YpayViewWidgetsBenefitStepSeparatorBinding((FrameLayout) rootView,
            ypaySeparator);
    }
}
