/*
 * Binds the three views of one split progress item, an amount label, a bar and a date label, to
 * typed fields. inflate adds the item layout to the required parent and binds that parent, so
 * getRoot returns the caller's container. bind checks ypayAmount, ypayProgressBar and
 * ypayProgressDate in that order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewInfoWidgetSplitProgressItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView ypayAmount;

    /**
     * Typed as plain View, so any view class declared under this id binds without a cast.
     */
    @NonNull
    public final View ypayProgressBar;

    @NonNull
    public final TextView ypayProgressDate;

    private YpayViewInfoWidgetSplitProgressItemBinding(@NonNull View rootView,
                                                       @NonNull TextView ypayAmount,
                                                       @NonNull View ypayProgressBar,
                                                       @NonNull TextView ypayProgressDate) {
        this.rootView = rootView;
        this.ypayAmount = ypayAmount;
        this.ypayProgressBar = ypayProgressBar;
        this.ypayProgressDate = ypayProgressDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is mandatory here. The layout's children are attached directly to it, and the result
     * binds parent itself rather than a new root view.
     */
    @NonNull
    public static YpayViewInfoWidgetSplitProgressItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ypay_view_info_widget_split_progress_item, parent);
        return bind(parent);
    }

    @NonNull
    public static YpayViewInfoWidgetSplitProgressItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // If only ypayProgressDate is missing, the first two lookups pass, id is left at
        // R.id.ypayProgressDate, and the exception names that entry.
        missingId: {
            id = R.id.ypayAmount;
            TextView ypayAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayAmount == null) {
                break missingId;
            }

            id = R.id.ypayProgressBar;
            View ypayProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ypayProgressBar == null) {
                break missingId;
            }

            id = R.id.ypayProgressDate;
            TextView ypayProgressDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayProgressDate == null) {
                break missingId;
            }

            return new YpayViewInfoWidgetSplitProgressItemBinding(rootView, ypayAmount,
                ypayProgressBar, ypayProgressDate);
        }
        // The resource name, not the integer id, goes into the message so the failure points at
        // the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
