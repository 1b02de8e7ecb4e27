/*
 * Binds the views of the split info layout to typed final fields. The layout is inflated straight
 * into a parent that the caller supplies. inflate adds the layout's children to that parent and
 * then passes the parent itself to bind, so the binding's root is the caller's container, not a
 * view created here. bind looks up ten child ids one after another and casts each result to its
 * expected widget type. It builds the binding only when every lookup succeeds; the first absent id
 * becomes a NullPointerException that names that id.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.widgets.info.R;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.SplitProgressView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references only: it creates no views and keeps no other state. Each field keeps pointing
 * at the view found during bind for as long as the binding lives.
 */
public final class YpayViewInfoWidgetSplitBinding implements ViewBinding {
    /**
     * The view passed to bind; after inflate this is the caller's parent rather than a view
     * belonging to this layout alone.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView ypayBlockInfo;

    @NonNull
    public final ImageView ypayBlockLogo;

    @NonNull
    public final Space ypayBlockLogoSpace;

    /**
     * ypayBlockShimmerBot, ypayBlockShimmerMid and ypayBlockShimmerTop are bound as plain View, so
     * bind accepts any view class under those ids and callers get only View methods without a
     * cast.
     */
    @NonNull
    public final View ypayBlockShimmerBot;

    @NonNull
    public final ShimmerFrameLayout ypayBlockShimmerFrame;

    @NonNull
    public final View ypayBlockShimmerMid;

    @NonNull
    public final View ypayBlockShimmerTop;

    @NonNull
    public final TextView ypayBlockTitle;

    @NonNull
    public final View ypaySeparator;

    /**
     * Cast to SplitProgressView in bind; a different view class under this id makes bind fail with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final SplitProgressView ypaySplitProgress;

    private YpayViewInfoWidgetSplitBinding(@NonNull View rootView,
                                           @NonNull TextView ypayBlockInfo,
                                           @NonNull ImageView ypayBlockLogo,
                                           @NonNull Space ypayBlockLogoSpace,
                                           @NonNull View ypayBlockShimmerBot,
                                           @NonNull ShimmerFrameLayout ypayBlockShimmerFrame,
                                           @NonNull View ypayBlockShimmerMid,
                                           @NonNull View ypayBlockShimmerTop,
                                           @NonNull TextView ypayBlockTitle,
                                           @NonNull View ypaySeparator,
                                           @NonNull SplitProgressView ypaySplitProgress) {
        this.rootView = rootView;
        this.ypayBlockInfo = ypayBlockInfo;
        this.ypayBlockLogo = ypayBlockLogo;
        this.ypayBlockLogoSpace = ypayBlockLogoSpace;
        this.ypayBlockShimmerBot = ypayBlockShimmerBot;
        this.ypayBlockShimmerFrame = ypayBlockShimmerFrame;
        this.ypayBlockShimmerMid = ypayBlockShimmerMid;
        this.ypayBlockShimmerTop = ypayBlockShimmerTop;
        this.ypayBlockTitle = ypayBlockTitle;
        this.ypaySeparator = ypaySeparator;
        this.ypaySplitProgress = ypaySplitProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YpayViewInfoWidgetSplitBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, and its return value
        // is not used here; the next line binds parent instead.
        inflater.inflate(R.layout.ypay_view_info_widget_split, parent);
        return bind(parent);
    }

    @NonNull
    public static YpayViewInfoWidgetSplitBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // The lookups run in a fixed order and the first missing one wins. If ypayBlockTitle is
        // absent but every earlier view exists, id still holds R.id.ypayBlockTitle when the block
        // is left, and that name is reported even if ypaySeparator is also missing.
        missingId: {
            id = R.id.ypayBlockInfo;
            // Each cast throws ClassCastException if the layout puts a different widget type under
            // this id; only a null result takes the break path.
            TextView ypayBlockInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockInfo == null) {
                break missingId;
            }

            id = R.id.ypayBlockLogo;
            ImageView ypayBlockLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockLogo == null) {
                break missingId;
            }

            id = R.id.ypayBlockLogoSpace;
            Space ypayBlockLogoSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockLogoSpace == null) {
                break missingId;
            }

            id = R.id.ypayBlockShimmerBot;
            View ypayBlockShimmerBot = ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockShimmerBot == null) {
                break missingId;
            }

            id = R.id.ypayBlockShimmerFrame;
            ShimmerFrameLayout ypayBlockShimmerFrame = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockShimmerFrame == null) {
                break missingId;
            }

            id = R.id.ypayBlockShimmerMid;
            View ypayBlockShimmerMid = ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockShimmerMid == null) {
                break missingId;
            }

            id = R.id.ypayBlockShimmerTop;
            View ypayBlockShimmerTop = ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockShimmerTop == null) {
                break missingId;
            }

            id = R.id.ypayBlockTitle;
            TextView ypayBlockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayBlockTitle == null) {
                break missingId;
            }

            id = R.id.ypaySeparator;
            View ypaySeparator = ViewBindings.findChildViewById(rootView, id);
            if (ypaySeparator == null) {
                break missingId;
            }

            id = R.id.ypaySplitProgress;
            SplitProgressView ypaySplitProgress = (SplitProgressView) ViewBindings.findChildViewById(rootView, id);
            if (ypaySplitProgress == null) {
                break missingId;
            }

            return new YpayViewInfoWidgetSplitBinding(rootView, ypayBlockInfo, ypayBlockLogo,
                ypayBlockLogoSpace, ypayBlockShimmerBot, ypayBlockShimmerFrame, ypayBlockShimmerMid,
                ypayBlockShimmerTop, ypayBlockTitle, ypaySeparator, ypaySplitProgress);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For a missing
        // logo, the message ends in :id/ypayBlockLogo instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
