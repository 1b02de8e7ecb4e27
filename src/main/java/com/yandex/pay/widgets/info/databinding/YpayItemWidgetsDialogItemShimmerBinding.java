/*
 * Wraps one inflated layout whose root is a shimmer layout holding a single required child view,
 * and gives typed access to both. Callers either go through the inflate overloads, which end in
 * bind, or pass an existing root to bind directly. bind checks that the child is present before
 * any instance exists, so a constructed binding always holds both views.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemWidgetsDialogItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View ypayItemShimmer;

  private YpayItemWidgetsDialogItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View ypayItemShimmer) {
    this.rootView = rootView;
    this.ypayItemShimmer = ypayItemShimmer;
  }

  @NonNull
  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemWidgetsDialogItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_item_shimmer;
      View ypayItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ypayItemShimmer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShimmerFrameLayout.
      return new YpayItemWidgetsDialogItemShimmerBinding((ShimmerFrameLayout) rootView, ypayItemShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
