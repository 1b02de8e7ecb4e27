/*
 * Binds the main button layout: inflate merges the layout into the given parent, and bind then
 * finds four child views by id. If any of them is absent, bind fails at once, so the public fields
 * are always non-null and callers never need to check them.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the main button's content (a merge layout), inflated into the button itself.
 */
public final class YpayViewMainButtonBinding implements ViewBinding {
  private final View rootView;

  public final ImageView icon;

  public final LinearLayout ypayContainerMainbutton;

  public final TextView ypayTitleSubtext;

  public final TextView ypayTitleText;

  private YpayViewMainButtonBinding(View rootView, ImageView icon,
      LinearLayout ypayContainerMainbutton, TextView ypayTitleSubtext, TextView ypayTitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.ypayContainerMainbutton = ypayContainerMainbutton;
    this.ypayTitleSubtext = ypayTitleSubtext;
    this.ypayTitleText = ypayTitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YpayViewMainButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required, and a null parent is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a parent attaches the merged children directly to it, so the parent itself
    // becomes the binding's root.
    inflater.inflate(R.layout.ypay_view_main_button, parent);
    return bind(parent);
  }

  public static YpayViewMainButtonBinding bind(View rootView) {
    int id;
    // This is a labelled block: each missing view breaks out with id set to that view's id, so one
    // error path reports exactly the first absent view.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ypay_container_mainbutton;
      LinearLayout ypayContainerMainbutton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypayContainerMainbutton == null) {
        break missingId;
      }

      id = R.id.ypay_title_subtext;
      TextView ypayTitleSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleSubtext == null) {
        break missingId;
      }

      id = R.id.ypay_title_text;
      TextView ypayTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleText == null) {
        break missingId;
      }

      return new YpayViewMainButtonBinding(rootView, icon, ypayContainerMainbutton,
          ypayTitleSubtext, ypayTitleText);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/icon for a
    // missing icon, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
