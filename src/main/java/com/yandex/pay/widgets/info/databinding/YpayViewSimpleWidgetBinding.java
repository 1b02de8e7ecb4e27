/*
 * Binds the top-level simple widget layout, whose three ConstraintLayout blocks and separator are
 * attached into a caller-supplied parent. inflate attaches the content to parent and binds parent,
 * so the binding wraps the caller's container. bind resolves ypayCashbackBlock, ypayInfoBlock,
 * ypaySeparator and ypaySplitBlock in that order. It constructs the binding only when all four are
 * found.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewSimpleWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Each block field is cast to ConstraintLayout in bind, so the layout must declare these ids
     * on a ConstraintLayout or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout ypayCashbackBlock;

    @NonNull
    public final ConstraintLayout ypayInfoBlock;

    /**
     * Unlike the three blocks, the separator stays a plain View, so no cast applies to it.
     */
    @NonNull
    public final View ypaySeparator;

    @NonNull
    public final ConstraintLayout ypaySplitBlock;

    private YpayViewSimpleWidgetBinding(@NonNull View rootView,
                                        @NonNull ConstraintLayout ypayCashbackBlock,
                                        @NonNull ConstraintLayout ypayInfoBlock,
                                        @NonNull View ypaySeparator,
                                        @NonNull ConstraintLayout ypaySplitBlock) {
        this.rootView = rootView;
        this.ypayCashbackBlock = ypayCashbackBlock;
        this.ypayInfoBlock = ypayInfoBlock;
        this.ypaySeparator = ypaySeparator;
        this.ypaySplitBlock = ypaySplitBlock;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The null check turns a null parent into a NullPointerException with message parent before
     * any inflation happens.
     */
    @NonNull
    public static YpayViewSimpleWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ypay_view_simple_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static YpayViewSimpleWidgetBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // The search stops at the first gap, so a layout missing both ypayInfoBlock and
        // ypaySplitBlock reports only ypayInfoBlock.
        missingId: {
            id = R.id.ypayCashbackBlock;
            ConstraintLayout ypayCashbackBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ypayCashbackBlock == null) {
                break missingId;
            }

            id = R.id.ypayInfoBlock;
            ConstraintLayout ypayInfoBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ypayInfoBlock == null) {
                break missingId;
            }

            id = R.id.ypaySeparator;
            View ypaySeparator = ViewBindings.findChildViewById(rootView, id);
            if (ypaySeparator == null) {
                break missingId;
            }

            id = R.id.ypaySplitBlock;
            ConstraintLayout ypaySplitBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ypaySplitBlock == null) {
                break missingId;
            }

            return new YpayViewSimpleWidgetBinding(rootView, ypayCashbackBlock, ypayInfoBlock,
                ypaySeparator, ypaySplitBlock);
        }
        // Reached only through a break, so id always holds the one lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
