/*
 * Binds the loading placeholder for a bank item, a LinearLayout root with four plain View
 * dividers. inflate builds the tree and passes it to bind. bind requires all four dividers and
 * throws, naming the first missing one, if any is absent.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemBankShimmerDelegateBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind does no cast for the dividers and callers get only the View API.
   */
  public final View ypayBankShimmerDivider1;

  public final View ypayBankShimmerDivider2;

  public final View ypayBankShimmerDivider3;

  public final View ypayBankShimmerDivider4;

  private YpayItemBankShimmerDelegateBinding(LinearLayout rootView, View ypayBankShimmerDivider1,
      View ypayBankShimmerDivider2, View ypayBankShimmerDivider3, View ypayBankShimmerDivider4) {
    this.rootView = rootView;
    this.ypayBankShimmerDivider1 = ypayBankShimmerDivider1;
    this.ypayBankShimmerDivider2 = ypayBankShimmerDivider2;
    this.ypayBankShimmerDivider3 = ypayBankShimmerDivider3;
    this.ypayBankShimmerDivider4 = ypayBankShimmerDivider4;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  public static YpayItemBankShimmerDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YpayItemBankShimmerDelegateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only shapes layout params, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ypay_item_bank_shimmer_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YpayItemBankShimmerDelegateBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks run from divider 1 to divider 4; a layout missing dividers 2 and 4 reports only
      // divider 2, because the first miss breaks out.
      id = R.id.ypayBankShimmerDivider1;
      View ypayBankShimmerDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ypayBankShimmerDivider1 == null) {
        break missingId;
      }

      id = R.id.ypayBankShimmerDivider2;
      View ypayBankShimmerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ypayBankShimmerDivider2 == null) {
        break missingId;
      }

      id = R.id.ypayBankShimmerDivider3;
      View ypayBankShimmerDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (ypayBankShimmerDivider3 == null) {
        break missingId;
      }

      id = R.id.ypayBankShimmerDivider4;
      View ypayBankShimmerDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (ypayBankShimmerDivider4 == null) {
        break missingId;
      }

      // Even when all four dividers are found, a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new YpayItemBankShimmerDelegateBinding((LinearLayout) rootView, ypayBankShimmerDivider1, ypayBankShimmerDivider2, ypayBankShimmerDivider3, ypayBankShimmerDivider4);
    }
    // id still holds the divider whose lookup returned null; the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
