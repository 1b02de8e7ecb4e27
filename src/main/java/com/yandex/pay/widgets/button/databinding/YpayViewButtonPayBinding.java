/*
 * Binds the pay-button layout to typed references to its child views. `inflate` adds the layout's
 * views straight into the given parent, then calls `bind` on that parent, so the parent becomes
 * the binding's root. `bind` looks up eight children by id and passes them to the private
 * constructor. If any child is missing, it throws instead of returning a partial binding.
 */
package com.yandex.pay.widgets.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.pay.widgets.button.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YpayViewButtonPayBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to `bind`; after `inflate` that is the caller's parent, not a
   * view created from the layout.
   */
  private final View rootView;

  public final FrameLayout containerContent;

  public final LinearLayout containerData;

  public final LinearLayout containerTitle;

  public final ImageView imageLogo;

  public final ImageView progressLoading;

  public final TextView textErrorMessage;

  public final TextView textSubtitle;

  public final TextView textTitle;

  private YpayViewButtonPayBinding(View rootView,
      FrameLayout containerContent, LinearLayout containerData,
      LinearLayout containerTitle, ImageView imageLogo,
      ImageView progressLoading, TextView textErrorMessage,
      TextView textSubtitle, TextView textTitle) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerData = containerData;
    this.containerTitle = containerTitle;
    this.imageLogo = imageLogo;
    this.progressLoading = progressLoading;
    this.textErrorMessage = textErrorMessage;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YpayViewButtonPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is inflated into the parent and the parent is then searched, so without a parent
    // there would be nothing to hold or find the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload of `LayoutInflater.inflate` attaches the new views to
    // `parent`, which is why `bind(parent)` can find them.
    inflater.inflate(R.layout.ypay_view_button_pay, parent);
    return bind(parent);
  }

  public static YpayViewButtonPayBinding bind(View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and landing on the
    // error below with `id` still set to the failing lookup; for example, a missing
    // `containerData` reports `containerData`.
    missingId: {
      id = R.id.containerContent;
      // A view with the right id but another class fails this cast with a `ClassCastException`,
      // not the missing-view message.
      FrameLayout containerContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerData;
      LinearLayout containerData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      LinearLayout containerTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ImageView progressLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      TextView textErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new YpayViewButtonPayBinding(rootView, containerContent, containerData, containerTitle,
          imageLogo, progressLoading, textErrorMessage, textSubtitle, textTitle);
    }
    // `getResourceName` yields the full package:type/entry name of the id, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
