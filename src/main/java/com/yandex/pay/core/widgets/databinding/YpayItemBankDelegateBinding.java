/*
 * Binds the bank list item, a ConstraintLayout with an arrow icon, a logo, a title and a subtitle,
 * to typed fields. inflate creates the tree and hands it to bind. bind looks up each required
 * child by id in a fixed order, then either builds the binding or throws with the name of the
 * first id it could not find.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayItemBankDelegateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ypayItemBankArrow;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking it up.
   */
  public final ConstraintLayout ypayItemBankContainerRoot;

  public final ImageView ypayItemBankLogo;

  public final TextView ypayItemBankSubtitle;

  public final TextView ypayItemBankTitle;

  private YpayItemBankDelegateBinding(ConstraintLayout rootView, ImageView ypayItemBankArrow,
      ConstraintLayout ypayItemBankContainerRoot, ImageView ypayItemBankLogo,
      TextView ypayItemBankSubtitle, TextView ypayItemBankTitle) {
    this.rootView = rootView;
    this.ypayItemBankArrow = ypayItemBankArrow;
    this.ypayItemBankContainerRoot = ypayItemBankContainerRoot;
    this.ypayItemBankLogo = ypayItemBankLogo;
    this.ypayItemBankSubtitle = ypayItemBankSubtitle;
    this.ypayItemBankTitle = ypayItemBankTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached.
   */
  public static YpayItemBankDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YpayItemBankDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView below attaches
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.ypay_item_bank_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YpayItemBankDelegateBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run arrow, logo, subtitle, title, and the first miss ends the search: with both
      // the arrow and the title absent, the error names only the arrow.
      id = R.id.ypayItemBankArrow;
      ImageView ypayItemBankArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayItemBankArrow == null) {
        break missingId;
      }

      // No lookup, so this can never be null here, but the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout ypayItemBankContainerRoot = (ConstraintLayout) rootView;

      id = R.id.ypayItemBankLogo;
      ImageView ypayItemBankLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayItemBankLogo == null) {
        break missingId;
      }

      id = R.id.ypayItemBankSubtitle;
      TextView ypayItemBankSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayItemBankSubtitle == null) {
        break missingId;
      }

      id = R.id.ypayItemBankTitle;
      TextView ypayItemBankTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayItemBankTitle == null) {
        break missingId;
      }

      return new YpayItemBankDelegateBinding((ConstraintLayout) rootView, ypayItemBankArrow, ypayItemBankContainerRoot, ypayItemBankLogo, ypayItemBankSubtitle, ypayItemBankTitle);
    }
    // Reached only through a break; id still holds the failed lookup, and getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
