/*
 * Binds the preview widget layout, whose views are inflated straight into a caller-supplied
 * parent, so that parent becomes the binding's root. inflate adds the layout's views under the
 * parent and then runs bind on the parent. bind resolves twenty required views by ID, in the order
 * of the checks below, before it builds the binding. The result exposes the content views, such as
 * title, subtitle, logo, checkout button, progress view and plan buttons layout, plus a set of
 * shimmer views and spaces, each as its own field. Any absent view stops binding with an exception
 * naming the first missing ID.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.widgets.info.R;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.SplitProgressView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewBnplPreviewWidgetBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. Because it is typed
   * View, no cast is made and any view type is accepted as the root.
   */
  @NonNull
  private final View rootView;

  /**
   * All ypayBlockShimmer fields except the frame are typed as plain View, so only View methods are
   * reachable on them without a cast.
   */
  @NonNull
  public final View ypayBlockShimmerCheckoutButton;

  @NonNull
  public final ShimmerFrameLayout ypayBlockShimmerFrame;

  @NonNull
  public final View ypayBlockShimmerHeader;

  @NonNull
  public final View ypayBlockShimmerPlans;

  @NonNull
  public final View ypayBlockShimmerProgress;

  /**
   * This field and the other six Space fields take room in layout but draw nothing; three of the
   * seven are the shimmer counterparts of the top, middle and bottom spaces.
   */
  @NonNull
  public final Space ypayBotShimmerSpace;

  @NonNull
  public final Space ypayBotSpace;

  @NonNull
  public final Button ypayCheckoutButton;

  @NonNull
  public final ConstraintLayout ypayConstraintLayout;

  @NonNull
  public final ImageView ypayInfoIcon;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final Space ypayLogoSpace;

  @NonNull
  public final Space ypayMidShimmerSpace;

  @NonNull
  public final Space ypayMidSpace;

  /**
   * The binding holds only this container, so any plan buttons inside it must be reached through
   * it.
   */
  @NonNull
  public final LinearLayout ypaySplitPlansButtonsLayout;

  @NonNull
  public final SplitProgressView ypaySplitProgress;

  @NonNull
  public final TextView ypaySubtitle;

  @NonNull
  public final TextView ypayTitle;

  @NonNull
  public final Space ypayTopShimmerSpace;

  @NonNull
  public final Space ypayTopSpace;

  /**
   * The private constructor only stores the views. bind is its only caller and passes them in
   * field order.
   */
  private YpayViewBnplPreviewWidgetBinding(@NonNull View rootView,
      @NonNull View ypayBlockShimmerCheckoutButton, @NonNull ShimmerFrameLayout ypayBlockShimmerFrame,
      @NonNull View ypayBlockShimmerHeader, @NonNull View ypayBlockShimmerPlans,
      @NonNull View ypayBlockShimmerProgress, @NonNull Space ypayBotShimmerSpace,
      @NonNull Space ypayBotSpace, @NonNull Button ypayCheckoutButton,
      @NonNull ConstraintLayout ypayConstraintLayout, @NonNull ImageView ypayInfoIcon,
      @NonNull ImageView ypayLogo, @NonNull Space ypayLogoSpace,
      @NonNull Space ypayMidShimmerSpace, @NonNull Space ypayMidSpace,
      @NonNull LinearLayout ypaySplitPlansButtonsLayout, @NonNull SplitProgressView ypaySplitProgress,
      @NonNull TextView ypaySubtitle, @NonNull TextView ypayTitle,
      @NonNull Space ypayTopShimmerSpace, @NonNull Space ypayTopSpace) {
    this.rootView = rootView;
    this.ypayBlockShimmerCheckoutButton = ypayBlockShimmerCheckoutButton;
    this.ypayBlockShimmerFrame = ypayBlockShimmerFrame;
    this.ypayBlockShimmerHeader = ypayBlockShimmerHeader;
    this.ypayBlockShimmerPlans = ypayBlockShimmerPlans;
    this.ypayBlockShimmerProgress = ypayBlockShimmerProgress;
    this.ypayBotShimmerSpace = ypayBotShimmerSpace;
    this.ypayBotSpace = ypayBotSpace;
    this.ypayCheckoutButton = ypayCheckoutButton;
    this.ypayConstraintLayout = ypayConstraintLayout;
    this.ypayInfoIcon = ypayInfoIcon;
    this.ypayLogo = ypayLogo;
    this.ypayLogoSpace = ypayLogoSpace;
    this.ypayMidShimmerSpace = ypayMidShimmerSpace;
    this.ypayMidSpace = ypayMidSpace;
    this.ypaySplitPlansButtonsLayout = ypaySplitPlansButtonsLayout;
    this.ypaySplitProgress = ypaySplitProgress;
    this.ypaySubtitle = ypaySubtitle;
    this.ypayTitle = ypayTitle;
    this.ypayTopShimmerSpace = ypayTopShimmerSpace;
    this.ypayTopSpace = ypayTopSpace;
  }

  /**
   * Returns the parent given to inflate, which also keeps any children it already had before
   * inflation.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBnplPreviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Keeps a null parent from reaching the inflater, failing instead with a NullPointerException
    // whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. So no addView step follows,
    // and bind is given parent rather than a new root.
    inflater.inflate(R.layout.ypay_view_bnpl_preview_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewBnplPreviewWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a check breaks out of this block, id still holds the
    // ID that failed. The checks run in alphabetical order of ID, so if ypayLogo and ypayTitle are
    // both absent, the message names ypayLogo.
    missingId: {
      id = R.id.ypayBlockShimmerCheckoutButton;
      View ypayBlockShimmerCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBlockShimmerCheckoutButton == null) {
        break missingId;
      }

      id = R.id.ypayBlockShimmerFrame;
      // Each cast applies to whatever view carries the ID. A view of another type there throws
      // ClassCastException instead of breaking out.
      ShimmerFrameLayout ypayBlockShimmerFrame = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypayBlockShimmerFrame == null) {
        break missingId;
      }

      id = R.id.ypayBlockShimmerHeader;
      View ypayBlockShimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ypayBlockShimmerHeader == null) {
        break missingId;
      }

      id = R.id.ypayBlockShimmerPlans;
      View ypayBlockShimmerPlans = ViewBindings.findChildViewById(rootView, id);
      if (ypayBlockShimmerPlans == null) {
        break missingId;
      }

      id = R.id.ypayBlockShimmerProgress;
      View ypayBlockShimmerProgress = ViewBindings.findChildViewById(rootView, id);
      if (ypayBlockShimmerProgress == null) {
        break missingId;
      }

      id = R.id.ypayBotShimmerSpace;
      Space ypayBotShimmerSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (ypayBotShimmerSpace == null) {
        break missingId;
      }

      id = R.id.ypayBotSpace;
      Space ypayBotSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (ypayBotSpace == null) {
        break missingId;
      }

      id = R.id.ypayCheckoutButton;
      Button ypayCheckoutButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ypayCheckoutButton == null) {
        break missingId;
      }

      id = R.id.ypayConstraintLayout;
      ConstraintLayout ypayConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypayConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ypayInfoIcon;
      ImageView ypayInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayInfoIcon == null) {
        break missingId;
      }

      id = R.id.ypayLogo;
      ImageView ypayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypayLogoSpace;
      Space ypayLogoSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (ypayLogoSpace == null) {
        break missingId;
      }

      id = R.id.ypayMidShimmerSpace;
      Space ypayMidShimmerSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (ypayMidShimmerSpace == null) {
        break missingId;
      }

      id = R.id.ypayMidSpace;
      Space ypayMidSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (ypayMidSpace == null) {
        break missingId;
      }

      id = R.id.ypaySplitPlansButtonsLayout;
      LinearLayout ypaySplitPlansButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitPlansButtonsLayout == null) {
        break missingId;
      }

      id = R.id.ypaySplitProgress;
      SplitProgressView ypaySplitProgress = (SplitProgressView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitProgress == null) {
        break missingId;
      }

      id = R.id.ypaySubtitle;
      TextView ypaySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySubtitle == null) {
        break missingId;
      }

      id = R.id.ypayTitle;
      TextView ypayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      id = R.id.ypayTopShimmerSpace;
      Space ypayTopShimmerSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (ypayTopShimmerSpace == null) {
        break missingId;
      }

      id = R.id.ypayTopSpace;
      Space ypayTopSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (ypayTopSpace == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded, so every field of the new binding is
      // non-null.
      return new YpayViewBnplPreviewWidgetBinding(rootView, ypayBlockShimmerCheckoutButton,
          ypayBlockShimmerFrame, ypayBlockShimmerHeader, ypayBlockShimmerPlans,
          ypayBlockShimmerProgress, ypayBotShimmerSpace, ypayBotSpace, ypayCheckoutButton,
          ypayConstraintLayout, ypayInfoIcon, ypayLogo, ypayLogoSpace, ypayMidShimmerSpace,
          ypayMidSpace, ypaySplitPlansButtonsLayout, ypaySplitProgress, ypaySubtitle, ypayTitle,
          ypayTopShimmerSpace, ypayTopSpace);
    }
    // getResourceName expands the failed ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
