/*
 * Binds the ypay_view_pay_button layout, whose views are inflated straight into a caller-supplied
 * parent. That parent then serves as the binding's root and holds the single YPayButton.
 */
package com.yandex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.pay.R;
import com.yandex.pay.wigets.button.YPayButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewPayButtonBinding implements ViewBinding {
  private final View rootView;

  public final YPayButton ypayButton;

  private YpayViewPayButtonBinding(View rootView, YPayButton ypayButton) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YpayViewPayButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is mandatory because the layout is attached to it and it becomes the root. If
    // parent is null, the method fails at once with a NullPointerException whose message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ypay_view_pay_button, parent);
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // itself for ypay_button.
    return bind(parent);
  }

  /**
   * Returns a binding only when ypay_button is found under rootView. Otherwise it throws
   * NullPointerException naming the missing resource.
   */
  public static YpayViewPayButtonBinding bind(View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.ypay_button;
      YPayButton ypayButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayButton == null) {
        break missingId;
      }

      return new YpayViewPayButtonBinding(rootView, ypayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
