/*
 * Gives typed access to the four required views of a split-plan item layout rooted in a constraint
 * layout: a background view, two text views and a split progress view. inflate builds the view
 * tree and hands its root to bind. bind finds each child by ID and only then calls the private
 * constructor, so every field of an instance is non-null.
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
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.SplitProgressView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemWidgetsDialogSplitPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ypayBackground;

  @NonNull
  public final TextView ypayOverpayInfo;

  @NonNull
  public final SplitProgressView ypaySplitProgress;

  @NonNull
  public final TextView ypayText;

  private YpayItemWidgetsDialogSplitPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ypayBackground, @NonNull TextView ypayOverpayInfo,
      @NonNull SplitProgressView ypaySplitProgress, @NonNull TextView ypayText) {
    this.rootView = rootView;
    this.ypayBackground = ypayBackground;
    this.ypayOverpayInfo = ypayOverpayInfo;
    this.ypaySplitProgress = ypaySplitProgress;
    this.ypayText = ypayText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogSplitPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemWidgetsDialogSplitPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_split_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogSplitPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the first view not
    // found. With ypay_overpay_info and ypay_text both absent, the exception names
    // ypay_overpay_info, because it is checked earlier.
    missingId: {
      id = R.id.ypay_background;
      View ypayBackground = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackground == null) {
        break missingId;
      }

      id = R.id.ypay_overpay_info;
      TextView ypayOverpayInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayOverpayInfo == null) {
        break missingId;
      }

      id = R.id.ypay_split_progress;
      SplitProgressView ypaySplitProgress = (SplitProgressView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitProgress == null) {
        break missingId;
      }

      id = R.id.ypay_text;
      TextView ypayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayText == null) {
        break missingId;
      }

      // The cast of rootView runs only after all four lookups have passed, and it throws
      // ClassCastException when bind was given a root that is not a ConstraintLayout.
      return new YpayItemWidgetsDialogSplitPlanBinding((ConstraintLayout) rootView, ypayBackground,
          ypayOverpayInfo, ypaySplitProgress, ypayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
