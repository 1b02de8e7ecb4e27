/*
 * Gives typed access to the ypay_item_widgets_dialog_credlim layout, which holds a root
 * ConstraintLayout, a background view and a text view. inflate() builds the layout, optionally
 * attaches it, and calls bind(). bind() throws right after each failed lookup, checking the
 * background first and then the text.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemWidgetsDialogCredlimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ypayBackground;

  @NonNull
  public final TextView ypayText;

  private YpayItemWidgetsDialogCredlimBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ypayBackground, @NonNull TextView ypayText) {
    this.rootView = rootView;
    this.ypayBackground = ypayBackground;
    this.ypayText = ypayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogCredlimBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and left detached, so XML layout params for the root go
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemWidgetsDialogCredlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually so that bind receives the inflated root, and if it is
    // true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_credlim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogCredlimBinding bind(@NonNull View rootView) {
    // This ID is checked first, so a layout missing both children reports only ypay_background.
    int id = R.id.ypay_background;
    View ypayBackground = ViewBindings.findChildViewById(rootView, id);
    if (ypayBackground == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.ypay_text;
    TextView ypayText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (ypayText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout without a check, so any other root class throws
    // ClassCastException here.
    return new YpayItemWidgetsDialogCredlimBinding((ConstraintLayout) rootView, ypayBackground, ypayText);
  }
}
