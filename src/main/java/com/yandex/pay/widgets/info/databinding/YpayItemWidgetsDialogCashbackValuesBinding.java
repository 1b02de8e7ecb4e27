/*
 * Gives typed access to the ypay_item_widgets_dialog_cashback_values layout: the root
 * ConstraintLayout, a background view, a separator view and three text views for cashback value,
 * plus-card value and title. inflate() builds the layout detached, adds it to the parent only on
 * request, then calls bind(). bind() looks up the five children by ID in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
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

public final class YpayItemWidgetsDialogCashbackValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so bind() makes no cast and accepts any view class with
   * this ID, and ypaySeparator works the same way.
   */
  @NonNull
  public final View ypayBackground;

  @NonNull
  public final TextView ypayCashbackValue;

  @NonNull
  public final TextView ypayPlusCardValue;

  @NonNull
  public final View ypaySeparator;

  @NonNull
  public final TextView ypayTitle;

  private YpayItemWidgetsDialogCashbackValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ypayBackground, @NonNull TextView ypayCashbackValue,
      @NonNull TextView ypayPlusCardValue, @NonNull View ypaySeparator,
      @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.ypayBackground = ypayBackground;
    this.ypayCashbackValue = ypayCashbackValue;
    this.ypayPlusCardValue = ypayPlusCardValue;
    this.ypaySeparator = ypaySeparator;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogCashbackValuesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The view is built without a parent, so layout params from the root's XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemWidgetsDialogCashbackValuesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce layout params, and the view is attached manually below
    // so that inflate returns the new root and not the parent. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_cashback_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogCashbackValuesBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ypay_background;
      View ypayBackground = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackground == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_value;
      TextView ypayCashbackValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackValue == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_value;
      TextView ypayPlusCardValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardValue == null) {
        break missingId;
      }

      id = R.id.ypay_separator;
      View ypaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (ypaySeparator == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new YpayItemWidgetsDialogCashbackValuesBinding((ConstraintLayout) rootView,
          ypayBackground, ypayCashbackValue, ypayPlusCardValue, ypaySeparator, ypayTitle);
    }
    // For example, if only ypay_separator is absent, the background, cashback and plus-card
    // lookups succeed, and the message names ypay_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
