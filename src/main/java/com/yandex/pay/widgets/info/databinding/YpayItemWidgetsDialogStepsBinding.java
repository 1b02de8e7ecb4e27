/*
 * Binds the steps item layout: a frame layout root holding one required benefit steps view.
 * Callers either go through inflate, which inflates the layout and passes its root to bind, or
 * call bind with a root they already have. Either way the child must be found before an instance
 * is built.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.pay.widgets.info.R;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.BenefitStepsView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemWidgetsDialogStepsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BenefitStepsView ypaySteps;

  private YpayItemWidgetsDialogStepsBinding(@NonNull FrameLayout rootView,
      @NonNull BenefitStepsView ypaySteps) {
    this.rootView = rootView;
    this.ypaySteps = ypaySteps;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogStepsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemWidgetsDialogStepsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag false, the parent only shapes the root's layout params. The addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_steps;
      BenefitStepsView ypaySteps = (BenefitStepsView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySteps == null) {
        break missingId;
      }

      return new YpayItemWidgetsDialogStepsBinding((FrameLayout) rootView, ypaySteps);
    }
    // Reached only after the break; getResourceName turns the stored ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
