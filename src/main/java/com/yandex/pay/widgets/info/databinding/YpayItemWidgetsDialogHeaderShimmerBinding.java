/*
 * Gives typed access to the ypay_item_widgets_dialog_header_shimmer layout: the root
 * ConstraintLayout, a ShimmerFrameLayout from the Facebook Shimmer library, exit, illustration and
 * logo image views, and a plain view for a subtitle line. inflate() builds the layout detached,
 * attaches it on request, and calls bind(). bind() finds the five children by ID in a fixed order
 * and throws NullPointerException naming the first one missing.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemWidgetsDialogHeaderShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ImageView ypayExit;

  @NonNull
  public final ImageView ypayIllustration;

  @NonNull
  public final ImageView ypayLogo;

  /**
   * This field is held as a plain View, so bind() makes no cast and accepts any view class with
   * this ID.
   */
  @NonNull
  public final View ypayShimmerSubtitleSecondLine;

  private YpayItemWidgetsDialogHeaderShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ImageView ypayExit,
      @NonNull ImageView ypayIllustration, @NonNull ImageView ypayLogo,
      @NonNull View ypayShimmerSubtitleSecondLine) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.ypayExit = ypayExit;
    this.ypayIllustration = ypayIllustration;
    this.ypayLogo = ypayLogo;
    this.ypayShimmerSubtitleSecondLine = ypayShimmerSubtitleSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so layout params for the root are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemWidgetsDialogHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation so that the inflated root, and not the parent,
    // reaches bind. If attachToParent is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_header_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogHeaderShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and id then still holds the ID that was
    // not found.
    missingId: {
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // These lookups use camelCase IDs such as ypayExit, so renaming views in the layout means
      // updating these R.id references to match.
      id = R.id.ypayExit;
      ImageView ypayExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayExit == null) {
        break missingId;
      }

      id = R.id.ypayIllustration;
      ImageView ypayIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayIllustration == null) {
        break missingId;
      }

      id = R.id.ypayLogo;
      ImageView ypayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypayShimmerSubtitleSecondLine;
      View ypayShimmerSubtitleSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerSubtitleSecondLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so any other root class throws
      // ClassCastException.
      return new YpayItemWidgetsDialogHeaderShimmerBinding((ConstraintLayout) rootView, shimmer,
          ypayExit, ypayIllustration, ypayLogo, ypayShimmerSubtitleSecondLine);
    }
    // For example, if ypayLogo is absent, the shimmer, exit and illustration lookups pass, and the
    // message ends with the logo's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
