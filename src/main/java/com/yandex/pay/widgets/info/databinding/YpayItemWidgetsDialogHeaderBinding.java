/*
 * Gives typed access to the ypay_item_widgets_dialog_header layout: the root ConstraintLayout,
 * three image views (exit, illustration, logo) and two text views (subtitle, title). inflate()
 * builds the layout detached and passes its root to bind(). bind() resolves each child by ID in
 * order and throws NullPointerException with the resource name of the first one missing.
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

public final class YpayItemWidgetsDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayExit;

  @NonNull
  public final ImageView ypayIllustration;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final TextView ypaySubtitle;

  @NonNull
  public final TextView ypayTitle;

  private YpayItemWidgetsDialogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayExit, @NonNull ImageView ypayIllustration, @NonNull ImageView ypayLogo,
      @NonNull TextView ypaySubtitle, @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.ypayExit = ypayExit;
    this.ypayIllustration = ypayIllustration;
    this.ypayLogo = ypayLogo;
    this.ypaySubtitle = ypaySubtitle;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the header's root layout params from XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemWidgetsDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below so that bind gets
    // the new root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogHeaderBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so on a break it holds the ID of the missing
    // view.
    int id;
    // Lookup order is exit, illustration, logo, subtitle, title, and only the first absent view is
    // reported.
    missingId: {
      id = R.id.ypay_exit;
      ImageView ypayExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayExit == null) {
        break missingId;
      }

      id = R.id.ypay_illustration;
      ImageView ypayIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayIllustration == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_subtitle;
      TextView ypaySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException.
      return new YpayItemWidgetsDialogHeaderBinding((ConstraintLayout) rootView, ypayExit,
          ypayIllustration, ypayLogo, ypaySubtitle, ypayTitle);
    }
    // For example, if ypay_logo and ypay_title are both absent, the loop breaks at the logo, and
    // the message names ypay_logo only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
