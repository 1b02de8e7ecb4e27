/*
 * Binds the cashback block layout by inflating it into a caller-given parent, which becomes the
 * root. It then finds five required views under that parent: a logo image, a logo space, a shimmer
 * frame, a shimmer view and a title text. Since the constructor is private, inflate and bind are
 * the only ways to get an instance. bind builds it only after every lookup succeeds, so each field
 * is non-null. A missing view ends binding with a NullPointerException naming the first absent ID.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewInfoWidgetCashbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypayBlockLogo;

  @NonNull
  public final Space ypayBlockLogoSpace;

  @NonNull
  public final ShimmerFrameLayout ypayBlockShimmerFrame;

  /**
   * Typed as plain View, so only View methods are available on this field without a cast.
   */
  @NonNull
  public final View ypayBlockShimmerView;

  @NonNull
  public final TextView ypayBlockTitle;

  private YpayViewInfoWidgetCashbackBinding(@NonNull View rootView,
      @NonNull ImageView ypayBlockLogo, @NonNull Space ypayBlockLogoSpace,
      @NonNull ShimmerFrameLayout ypayBlockShimmerFrame, @NonNull View ypayBlockShimmerView,
      @NonNull TextView ypayBlockTitle) {
    this.rootView = rootView;
    this.ypayBlockLogo = ypayBlockLogo;
    this.ypayBlockLogoSpace = ypayBlockLogoSpace;
    this.ypayBlockShimmerFrame = ypayBlockShimmerFrame;
    this.ypayBlockShimmerView = ypayBlockShimmerView;
    this.ypayBlockTitle = ypayBlockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewInfoWidgetCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message "parent", before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag attaches the views to parent. So the
    // binding's root is parent, and no addView is needed.
    inflater.inflate(R.layout.ypay_view_info_widget_cashback, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewInfoWidgetCashbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical ID order, and id is updated before each one. So with both
    // ypayBlockLogoSpace and ypayBlockTitle absent, the message names ypayBlockLogoSpace.
    missingId: {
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

      id = R.id.ypayBlockTitle;
      TextView ypayBlockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayBlockTitle == null) {
        break missingId;
      }

      return new YpayViewInfoWidgetCashbackBinding(rootView, ypayBlockLogo, ypayBlockLogoSpace,
          ypayBlockShimmerFrame, ypayBlockShimmerView, ypayBlockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
