/*
 * Binds the benefit steps section, a title text and a RecyclerView for the steps, attaching the
 * layout into a caller-supplied parent. inflate binds parent itself as the root. bind resolves
 * ypay_steps, then ypay_title, and throws a NullPointerException naming the first missing id.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewWidgetsBenefitStepsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Only the RecyclerView reference is stored; this class sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView ypaySteps;

    @NonNull
    public final TextView ypayTitle;

    private YpayViewWidgetsBenefitStepsBinding(@NonNull View rootView,
                                               @NonNull RecyclerView ypaySteps,
                                               @NonNull TextView ypayTitle) {
        this.rootView = rootView;
        this.ypaySteps = ypaySteps;
        this.ypayTitle = ypayTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null and is checked explicitly. The layout's views are added to parent,
     * and parent becomes what getRoot returns.
     */
    @NonNull
    public static YpayViewWidgetsBenefitStepsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ypay_view_widgets_benefit_steps, parent);
        return bind(parent);
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // If ypay_steps is missing, ypay_title is never searched and the message names ypay_steps.
        missingId: {
            id = R.id.ypay_steps;
            RecyclerView ypaySteps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ypaySteps == null) {
                break missingId;
            }

            id = R.id.ypay_title;
            TextView ypayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayTitle == null) {
                break missingId;
            }

            return new YpayViewWidgetsBenefitStepsBinding(rootView, ypaySteps, ypayTitle);
        }
        // The resource name of the saved id goes into the message, so a missing title reports
        // ypay_title by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
