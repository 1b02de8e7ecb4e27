/*
 * Binds one block of the simple widget: an arrow image, a badge image, and a shimmer frame with
 * its placeholder view. The block layout is inflated into the required parent, and parent becomes
 * the root of the binding. bind resolves the four ids in order and throws a NullPointerException
 * carrying the resource name of the first missing one.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewSimpleWidgetBlockBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ypayBlockArrow;

    @NonNull
    public final ImageView ypayBlockBadge;

    /**
     * Typed as ShimmerFrameLayout from the shimmer library; bind fails with ClassCastException if
     * the layout uses another container class under this id.
     */
    @NonNull
    public final ShimmerFrameLayout ypayBlockShimmerFrame;

    /**
     * Plain View, so no cast is applied and any view type with this id is accepted.
     */
    @NonNull
    public final View ypayBlockShimmerView;

    private YpayViewSimpleWidgetBlockBinding(@NonNull View rootView,
                                             @NonNull ImageView ypayBlockArrow,
                                             @NonNull ImageView ypayBlockBadge,
                                             @NonNull ShimmerFrameLayout ypayBlockShimmerFrame,
                                             @NonNull View ypayBlockShimmerView) {
        this.rootView = rootView;
        this.ypayBlockArrow = ypayBlockArrow;
        this.ypayBlockBadge = ypayBlockBadge;
        this.ypayBlockShimmerFrame = ypayBlockShimmerFrame;
        this.ypayBlockShimmerView = ypayBlockShimmerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null. The layout's views are attached to it, and the returned binding's
     * root is parent itself.
     */
    @NonNull
    public static YpayViewSimpleWidgetBlockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ypay_view_simple_widget_block, parent);
        return bind(parent);
    }

    @NonNull
    public static YpayViewSimpleWidgetBlockBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // With both images present but ypayBlockShimmerFrame missing, id holds
        // R.id.ypayBlockShimmerFrame at the break, and ypayBlockShimmerView is never looked up.
        missingId: {
            id = R.id.ypayBlockArrow;
            ImageView ypayBlockArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockArrow == null) {
                break missingId;
            }

            id = R.id.ypayBlockBadge;
            ImageView ypayBlockBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockBadge == null) {
                break missingId;
            }

            id = R.id.ypayBlockShimmerFrame;
            ShimmerFrameLayout ypayBlockShimmerFrame = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockShimmerFrame == null) {
                break missingId;
            }

            id = R.id.ypayBlockShimmerView;
            View ypayBlockShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockShimmerView == null) {
                break missingId;
            }

            return new YpayViewSimpleWidgetBlockBinding(rootView, ypayBlockArrow, ypayBlockBadge,
                ypayBlockShimmerFrame, ypayBlockShimmerView);
        }
        // Converts the saved id to its resource name so the thrown message identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
