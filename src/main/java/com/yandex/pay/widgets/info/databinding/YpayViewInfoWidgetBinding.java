/*
 * Binds the info widget layout, whose views are inflated directly into a caller-supplied parent
 * that then serves as the binding's root. inflate attaches the layout to the parent and calls bind
 * on it. bind requires three constraint layout blocks, ypayCashbackBlock, ypayCredlimBlock and
 * ypaySplitBlock, and builds the binding only when all three are found.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewInfoWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout ypayCashbackBlock;

  @NonNull
  public final ConstraintLayout ypayCredlimBlock;

  @NonNull
  public final ConstraintLayout ypaySplitBlock;

  private YpayViewInfoWidgetBinding(@NonNull View rootView,
      @NonNull ConstraintLayout ypayCashbackBlock, @NonNull ConstraintLayout ypayCredlimBlock,
      @NonNull ConstraintLayout ypaySplitBlock) {
    this.rootView = rootView;
    this.ypayCashbackBlock = ypayCashbackBlock;
    this.ypayCredlimBlock = ypayCredlimBlock;
    this.ypaySplitBlock = ypaySplitBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, before any inflation, with a NullPointerException whose
    // message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent. bind then searches under parent,
    // and the binding's root is parent itself.
    inflater.inflate(R.layout.ypay_view_info_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewInfoWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the first block not found. If
    // all three blocks are missing, the message names ypayCashbackBlock.
    missingId: {
      id = R.id.ypayCashbackBlock;
      ConstraintLayout ypayCashbackBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackBlock == null) {
        break missingId;
      }

      id = R.id.ypayCredlimBlock;
      ConstraintLayout ypayCredlimBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypayCredlimBlock == null) {
        break missingId;
      }

      id = R.id.ypaySplitBlock;
      ConstraintLayout ypaySplitBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitBlock == null) {
        break missingId;
      }

      return new YpayViewInfoWidgetBinding(rootView, ypayCashbackBlock, ypayCredlimBlock,
          ypaySplitBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
