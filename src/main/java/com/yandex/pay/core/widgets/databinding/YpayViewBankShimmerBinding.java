/*
 * Binds a loading placeholder for a bank, made of a logo block and a text block, inflated into a
 * caller-supplied parent that serves as the root. inflate requires that parent, inflates into it
 * and binds it. bind needs both blocks and throws, naming the first missing id, otherwise.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewBankShimmerBinding implements ViewBinding {
  private final View rootView;

  public final View ypayViewBankShimmerLogo;

  public final View ypayViewBankShimmerText;

  private YpayViewBankShimmerBinding(View rootView, View ypayViewBankShimmerLogo,
      View ypayViewBankShimmerText) {
    this.rootView = rootView;
    this.ypayViewBankShimmerLogo = ypayViewBankShimmerLogo;
    this.ypayViewBankShimmerText = ypayViewBankShimmerText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the views go straight into parent.
   */
  public static YpayViewBankShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Rejects a null parent with a named exception before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent means the views are attached here; bind then searches that same parent.
    inflater.inflate(R.layout.ypay_view_bank_shimmer, parent);
    return bind(parent);
  }

  public static YpayViewBankShimmerBinding bind(View rootView) {
    int id;
    missingId: {
      // The logo is checked before the text, so with both absent the error names the logo.
      id = R.id.ypayViewBankShimmerLogo;
      View ypayViewBankShimmerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayViewBankShimmerLogo == null) {
        break missingId;
      }

      id = R.id.ypayViewBankShimmerText;
      View ypayViewBankShimmerText = ViewBindings.findChildViewById(rootView, id);
      if (ypayViewBankShimmerText == null) {
        break missingId;
      }

      // Both children are plain Views and the root is not cast, so only the presence of the two
      // ids is checked.
      return new YpayViewBankShimmerBinding(rootView, ypayViewBankShimmerLogo, ypayViewBankShimmerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
