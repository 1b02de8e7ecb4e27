/*
 * Binds a row that groups banks under one letter: a LinearLayout root with a letter TextView and a
 * nested RecyclerView. inflate creates the tree and passes it to bind. bind requires both children
 * and throws, naming the first missing id, if either is absent.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemBanksByLetterDelegateBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; this class sets neither an adapter nor a layout manager on it.
   */
  public final RecyclerView ypayRecyclerBankList;

  public final TextView ypayTextBankLetter;

  private YpayItemBanksByLetterDelegateBinding(LinearLayout rootView,
      RecyclerView ypayRecyclerBankList, TextView ypayTextBankLetter) {
    this.rootView = rootView;
    this.ypayRecyclerBankList = ypayRecyclerBankList;
    this.ypayTextBankLetter = ypayTextBankLetter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static YpayItemBanksByLetterDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YpayItemBanksByLetterDelegateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView below attaches on
    // request.
    View root = inflater.inflate(R.layout.ypay_item_banks_by_letter_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YpayItemBanksByLetterDelegateBinding bind(View rootView) {
    int id;
    missingId: {
      // The list is looked up before the letter, so when both are absent the error names the list.
      id = R.id.ypayRecyclerBankList;
      RecyclerView ypayRecyclerBankList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ypayRecyclerBankList == null) {
        break missingId;
      }

      id = R.id.ypayTextBankLetter;
      TextView ypayTextBankLetter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayTextBankLetter == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new YpayItemBanksByLetterDelegateBinding((LinearLayout) rootView, ypayRecyclerBankList, ypayTextBankLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
