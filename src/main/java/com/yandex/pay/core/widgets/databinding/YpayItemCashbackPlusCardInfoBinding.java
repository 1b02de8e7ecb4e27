package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a cashback block with a Plus button, inflated directly into a parent the caller supplies,
 * which then acts as the root. inflate demands a non-null parent, inflates into it and binds that
 * parent. bind looks up eight required children in a fixed order and throws, naming the first one
 * missing, if any lookup returns null.
 */
public final class YpayItemCashbackPlusCardInfoBinding implements ViewBinding {
  /**
   * Plain View because the root is the caller's container, not a node from this layout.
   */
  private final View rootView;

  /**
   * Cast to LinearLayout, so a view with this id of another type throws ClassCastException in
   * bind.
   */
  public final LinearLayout PlusButton;

  public final TextView yPayAccruedPointsTitle;

  public final TextView yPayAccruedPointsTitle2;

  public final LinearLayout yPayCashbackLinearLayoutHeader;

  public final LinearLayout yPayCashbackLinearLayoutHeader2;

  /**
   * R.id.yPayContainerPlusButton and R.id.yPayTitleText are the same ids
   * YpayStartPlusButtonBinding looks up, so one view tree can satisfy both bindings' lookups for
   * them.
   */
  public final LinearLayout yPayContainerPlusButton;

  public final View yPaySeparator;

  public final TextView yPayTitleText;

  private YpayItemCashbackPlusCardInfoBinding(View rootView, LinearLayout PlusButton,
      TextView yPayAccruedPointsTitle, TextView yPayAccruedPointsTitle2,
      LinearLayout yPayCashbackLinearLayoutHeader, LinearLayout yPayCashbackLinearLayoutHeader2,
      LinearLayout yPayContainerPlusButton, View yPaySeparator, TextView yPayTitleText) {
    this.rootView = rootView;
    this.PlusButton = PlusButton;
    this.yPayAccruedPointsTitle = yPayAccruedPointsTitle;
    this.yPayAccruedPointsTitle2 = yPayAccruedPointsTitle2;
    this.yPayCashbackLinearLayoutHeader = yPayCashbackLinearLayoutHeader;
    this.yPayCashbackLinearLayoutHeader2 = yPayCashbackLinearLayoutHeader2;
    this.yPayContainerPlusButton = yPayContainerPlusButton;
    this.yPaySeparator = yPaySeparator;
    this.yPayTitleText = yPayTitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the views are added straight into parent.
   */
  public static YpayItemCashbackPlusCardInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails early with a NullPointerException naming parent, instead of failing inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate attach the views; a second call on the same parent adds
    // duplicates, and bind then returns whichever match findChildViewById reaches first.
    inflater.inflate(R.layout.ypay_item_cashback_plus_card_info, parent);
    return bind(parent);
  }

  public static YpayItemCashbackPlusCardInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // PlusButton is checked first, so a layout missing both it and yPayTitleText reports
      // PlusButton.
      id = R.id.PlusButton;
      LinearLayout PlusButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (PlusButton == null) {
        break missingId;
      }

      id = R.id.yPayAccruedPointsTitle;
      TextView yPayAccruedPointsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yPayAccruedPointsTitle == null) {
        break missingId;
      }

      id = R.id.yPayAccruedPointsTitle2;
      TextView yPayAccruedPointsTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yPayAccruedPointsTitle2 == null) {
        break missingId;
      }

      id = R.id.yPayCashbackLinearLayoutHeader;
      LinearLayout yPayCashbackLinearLayoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yPayCashbackLinearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.yPayCashbackLinearLayoutHeader2;
      LinearLayout yPayCashbackLinearLayoutHeader2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yPayCashbackLinearLayoutHeader2 == null) {
        break missingId;
      }

      id = R.id.yPayContainerPlusButton;
      LinearLayout yPayContainerPlusButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yPayContainerPlusButton == null) {
        break missingId;
      }

      id = R.id.yPaySeparator;
      View yPaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (yPaySeparator == null) {
        break missingId;
      }

      id = R.id.yPayTitleText;
      TextView yPayTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yPayTitleText == null) {
        break missingId;
      }

      // The root is not cast, so any View works as long as all eight children exist.
      return new YpayItemCashbackPlusCardInfoBinding(rootView, PlusButton, yPayAccruedPointsTitle, yPayAccruedPointsTitle2, yPayCashbackLinearLayoutHeader, yPayCashbackLinearLayoutHeader2, yPayContainerPlusButton, yPaySeparator, yPayTitleText);
    }
    // id still holds the lookup that returned null, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
