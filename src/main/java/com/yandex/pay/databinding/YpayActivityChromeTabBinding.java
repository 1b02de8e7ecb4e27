/*
 * Binds the views of the ypay_activity_chrome_tab layout to typed final fields: a ConstraintLayout
 * root holding a close icon, a logo, a box loader, a loading title and subtitle, and an
 * open-browser button. inflate builds the view tree and delegates to bind. bind looks up each
 * child by ID and either returns a binding holding all six views or throws, naming the first one
 * that is absent. A binding therefore never holds a null view field.
 */
package com.yandex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.pay.R;
import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.view.BoxLoaderView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayActivityChromeTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MainButton openBrowserButton;

  public final ImageView ypayClose;

  public final BoxLoaderView ypayLoadingProgress;

  public final TextView ypayLoadingSubtitle;

  public final TextView ypayLoadingTitle;

  public final ImageView ypayLogo;

  private YpayActivityChromeTabBinding(ConstraintLayout rootView,
      MainButton openBrowserButton, ImageView ypayClose,
      BoxLoaderView ypayLoadingProgress, TextView ypayLoadingSubtitle,
      TextView ypayLoadingTitle, ImageView ypayLogo) {
    this.rootView = rootView;
    this.openBrowserButton = openBrowserButton;
    this.ypayClose = ypayClose;
    this.ypayLoadingProgress = ypayLoadingProgress;
    this.ypayLoadingSubtitle = ypayLoadingSubtitle;
    this.ypayLoadingTitle = ypayLoadingTitle;
    this.ypayLogo = ypayLogo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  public static YpayActivityChromeTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YpayActivityChromeTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // layout's own view rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ypay_activity_chrome_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order. The first null lookup breaks out of the labelled block
   * with id still set to that view's ID, so only the first missing view is reported. For example,
   * if the close icon and the logo are both absent, the message names ypayClose. The return inside
   * the block is reached only when all six are found.
   */
  public static YpayActivityChromeTabBinding bind(View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.openBrowserButton;
      MainButton openBrowserButton = ViewBindings.findChildViewById(rootView, id);
      if (openBrowserButton == null) {
        break missingId;
      }

      id = R.id.ypayClose;
      ImageView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      id = R.id.ypayLoadingProgress;
      BoxLoaderView ypayLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoadingProgress == null) {
        break missingId;
      }

      id = R.id.ypayLoadingSubtitle;
      TextView ypayLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.ypayLoadingTitle;
      TextView ypayLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoadingTitle == null) {
        break missingId;
      }

      id = R.id.ypayLogo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new YpayActivityChromeTabBinding((ConstraintLayout) rootView, openBrowserButton,
          ypayClose, ypayLoadingProgress, ypayLoadingSubtitle, ypayLoadingTitle, ypayLogo);
    }
    // getResourceName turns the numeric ID into its resource name, so the message says which view
    // is missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
