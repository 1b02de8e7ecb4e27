/*
 * Gives typed access to the views of the ypay_dialog_widgets_content layout: the root
 * ConstraintLayout, the top handle, the bottom bar, the content RecyclerView, a nested error view,
 * the link text and the main button. inflate() builds the layout and hands the root to bind().
 * bind() looks up each child by ID in a fixed order and stops with NullPointerException at the
 * first one that is missing. The error view is wrapped in its own
 * YpayViewWidgetDialogErrorBinding, so that nested layout's required children are checked as part
 * of this bind.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.view.ShadowFrameLayout;
import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayDialogWidgetsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topHandle;

  @NonNull
  public final ShadowFrameLayout ypayBottomBar;

  /**
   * This is the same object as rootView, because bind() casts the root itself instead of looking
   * up a child for it.
   */
  @NonNull
  public final ConstraintLayout ypayBottomsheetContainer;

  @NonNull
  public final RecyclerView ypayContentItems;

  @NonNull
  public final YpayViewWidgetDialogErrorBinding ypayErrorView;

  @NonNull
  public final TextView ypayLinkText;

  @NonNull
  public final MainButton ypayMainButton;

  private YpayDialogWidgetsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topHandle, @NonNull ShadowFrameLayout ypayBottomBar,
      @NonNull ConstraintLayout ypayBottomsheetContainer, @NonNull RecyclerView ypayContentItems,
      @NonNull YpayViewWidgetDialogErrorBinding ypayErrorView, @NonNull TextView ypayLinkText,
      @NonNull MainButton ypayMainButton) {
    this.rootView = rootView;
    this.topHandle = topHandle;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayBottomsheetContainer = ypayBottomsheetContainer;
    this.ypayContentItems = ypayContentItems;
    this.ypayErrorView = ypayErrorView;
    this.ypayLinkText = ypayLinkText;
    this.ypayMainButton = ypayMainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayDialogWidgetsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written in XML for the root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayDialogWidgetsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because with true it would return the parent and bind
    // would search the wrong view. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ypay_dialog_widgets_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayDialogWidgetsContentBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that lookup's ID, which is what the error path below
    // reports.
    int id;
    // Each failed lookup breaks out of this labeled block to one shared throw, so the throw is
    // written once.
    missingId: {
      id = R.id.top_handle;
      ImageView topHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_bar;
      ShadowFrameLayout ypayBottomBar = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      // No lookup happens here, and a root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout ypayBottomsheetContainer = (ConstraintLayout) rootView;

      id = R.id.ypay_content_items;
      RecyclerView ypayContentItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ypayContentItems == null) {
        break missingId;
      }

      id = R.id.ypay_error_view;
      View ypayErrorView = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorView == null) {
        break missingId;
      }
      // Binding the nested layout can throw its own missing-view exception before the remaining
      // IDs here are checked.
      YpayViewWidgetDialogErrorBinding binding_ypayErrorView = YpayViewWidgetDialogErrorBinding.bind(ypayErrorView);

      id = R.id.ypay_link_text;
      TextView ypayLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayLinkText == null) {
        break missingId;
      }

      id = R.id.ypay_main_button;
      MainButton ypayMainButton = (MainButton) ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      return new YpayDialogWidgetsContentBinding((ConstraintLayout) rootView, topHandle,
          ypayBottomBar, ypayBottomsheetContainer, ypayContentItems, binding_ypayErrorView,
          ypayLinkText, ypayMainButton);
    }
    // For example, if only ypay_link_text is missing, the first four checks pass and the message
    // ends with that ID's full name, such as package:id/ypay_link_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
