/*
 * Binds a Plus button made of an icon, a container and a title, inflated into a parent the caller
 * supplies, which becomes the root. inflate requires that parent, inflates into it, then binds it.
 * bind needs all three views and throws, naming the first missing id, otherwise.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayStartPlusButtonBinding implements ViewBinding {
  /**
   * Holds the caller's parent, since the layout adds its views directly into that container.
   */
  private final View rootView;

  public final ImageView icon;

  public final LinearLayout yPayContainerPlusButton;

  public final TextView yPayTitleText;

  private YpayStartPlusButtonBinding(View rootView, ImageView icon,
      LinearLayout yPayContainerPlusButton, TextView yPayTitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.yPayContainerPlusButton = yPayContainerPlusButton;
    this.yPayTitleText = yPayTitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YpayStartPlusButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected with a named exception before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the views; calling it twice on one parent adds
    // a second button, and bind resolves each id to whichever match findChildViewById reaches
    // first.
    inflater.inflate(R.layout.ypay_start_plus_button, parent);
    return bind(parent);
  }

  public static YpayStartPlusButtonBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run icon, container, title; the first miss ends the search and is the only one
      // reported.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.yPayContainerPlusButton;
      LinearLayout yPayContainerPlusButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yPayContainerPlusButton == null) {
        break missingId;
      }

      id = R.id.yPayTitleText;
      TextView yPayTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yPayTitleText == null) {
        break missingId;
      }

      // No cast on the root, so any View type passes once all three children are found.
      return new YpayStartPlusButtonBinding(rootView, icon, yPayContainerPlusButton, yPayTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
