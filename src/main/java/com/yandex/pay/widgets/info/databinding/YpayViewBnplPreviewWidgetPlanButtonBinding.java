/*
 * Wraps a layout whose root is itself a button and has no child views to look up, so binding only
 * casts the root. inflate builds the button and passes it to bind, which returns a binding holding
 * just that root.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBinding;

public final class YpayViewBnplPreviewWidgetPlanButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private YpayViewBnplPreviewWidgetPlanButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBnplPreviewWidgetPlanButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewBnplPreviewWidgetPlanButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The button is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_view_bnpl_preview_widget_plan_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewBnplPreviewWidgetPlanButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here.
    return new YpayViewBnplPreviewWidgetPlanButtonBinding((Button) rootView);
  }
}
