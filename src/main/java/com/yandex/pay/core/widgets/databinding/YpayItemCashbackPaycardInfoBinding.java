/*
 * Binds a cashback info block whose layout is inflated straight into a parent the caller supplies,
 * so that parent serves as the root. inflate requires the parent, inflates into it, then calls
 * bind on the parent. bind finds seven required children and builds the binding, or throws naming
 * the first id it could not find.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemCashbackPaycardInfoBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever container the views ended up in, not a node this
   * layout declares.
   */
  private final View rootView;

  public final TextView limitInfo;

  public final TextView yPayAccruedPointsTitle;

  public final TextView yPayAccruedPointsTitle2;

  public final LinearLayout yPayCashbackLinearLayoutHeader;

  public final LinearLayout yPayCashbackLinearLayoutHeader2;

  public final LinearLayout ypayCashbackLimitBox;

  public final View ypaySeparator;

  private YpayItemCashbackPaycardInfoBinding(View rootView, TextView limitInfo,
      TextView yPayAccruedPointsTitle, TextView yPayAccruedPointsTitle2,
      LinearLayout yPayCashbackLinearLayoutHeader, LinearLayout yPayCashbackLinearLayoutHeader2,
      LinearLayout ypayCashbackLimitBox, View ypaySeparator) {
    this.rootView = rootView;
    this.limitInfo = limitInfo;
    this.yPayAccruedPointsTitle = yPayAccruedPointsTitle;
    this.yPayAccruedPointsTitle2 = yPayAccruedPointsTitle2;
    this.yPayCashbackLinearLayoutHeader = yPayCashbackLinearLayoutHeader;
    this.yPayCashbackLinearLayoutHeader2 = yPayCashbackLinearLayoutHeader2;
    this.ypayCashbackLimitBox = ypayCashbackLimitBox;
    this.ypaySeparator = ypaySeparator;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because this layout's views go straight into parent.
   */
  public static YpayItemCashbackPaycardInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a NullPointerException naming parent
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the new views to it; inflating
    // twice into one parent adds a second set, and bind then returns whichever match
    // findChildViewById reaches first.
    inflater.inflate(R.layout.ypay_item_cashback_paycard_info, parent);
    // bind receives parent rather than the inflated result, so getRoot returns the caller's
    // container.
    return bind(parent);
  }

  public static YpayItemCashbackPaycardInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // Order: limitInfo, the two titles, the two headers, the limit box, the separator. With
      // limitInfo and the separator both absent, only limitInfo is reported.
      id = R.id.limitInfo;
      TextView limitInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitInfo == null) {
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

      id = R.id.ypayCashbackLimitBox;
      LinearLayout ypayCashbackLimitBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackLimitBox == null) {
        break missingId;
      }

      id = R.id.ypaySeparator;
      View ypaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (ypaySeparator == null) {
        break missingId;
      }

      // The root is not cast, so any View passes here as long as all seven children were found.
      return new YpayItemCashbackPaycardInfoBinding(rootView, limitInfo, yPayAccruedPointsTitle, yPayAccruedPointsTitle2, yPayCashbackLinearLayoutHeader, yPayCashbackLinearLayoutHeader2, ypayCashbackLimitBox, ypaySeparator);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
