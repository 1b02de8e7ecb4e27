/*
 * Gives typed access to a layout whose root is a FrameLayout holding one SmallPlusCardView. Either
 * inflate builds the view tree and passes it to bind, or the caller runs bind on a tree it already
 * has. bind fails at once with an exception that names the missing id.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.pay.core.widgets.R;
import com.yandex.pay.core.widgets.plus.card.SmallPlusCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayCarouselPlusCardDelegateBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SmallPlusCardView ypaySmallPlusCard;

  private YpayCarouselPlusCardDelegateBinding(FrameLayout rootView, SmallPlusCardView ypaySmallPlusCard) {
    this.rootView = rootView;
    this.ypaySmallPlusCard = ypaySmallPlusCard;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static YpayCarouselPlusCardDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YpayCarouselPlusCardDelegateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the separate step below
    // does the attaching, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.ypay_carousel_plus_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YpayCarouselPlusCardDelegateBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the view that was
    // not found, which the code after the block reports.
    missingId: {
      id = R.id.ypaySmallPlusCard;
      SmallPlusCardView ypaySmallPlusCard = (SmallPlusCardView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySmallPlusCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new YpayCarouselPlusCardDelegateBinding((FrameLayout) rootView, ypaySmallPlusCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
