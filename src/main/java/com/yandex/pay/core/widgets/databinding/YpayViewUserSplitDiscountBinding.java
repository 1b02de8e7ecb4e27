/*
 * Wraps the split-discount layout, whose root is a LinearLayout holding a text view and two image
 * views, in typed fields so callers need no per-view lookups. Both inflate overloads lead to bind,
 * which finds each child by resource id and builds the binding only when all of them are present.
 * If any child is absent, bind throws NullPointerException carrying that view's resource name. The
 * root LinearLayout is stored twice: once as the value getRoot returns, and once as the image
 * container field.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.pay.core.widgets.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewUserSplitDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ypaySplitDiscountText;

  /**
   * Always the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout ypaySplitImageContainerRoot;

  @NonNull
  public final ImageView ypaySplitImageLeftEar;

  @NonNull
  public final ImageView ypaySplitImageRightEar;

  private YpayViewUserSplitDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ypaySplitDiscountText,
      @NonNull LinearLayout ypaySplitImageContainerRoot, @NonNull ImageView ypaySplitImageLeftEar,
      @NonNull ImageView ypaySplitImageRightEar) {
    this.rootView = rootView;
    this.ypaySplitDiscountText = ypaySplitDiscountText;
    this.ypaySplitImageContainerRoot = ypaySplitImageContainerRoot;
    this.ypaySplitImageLeftEar = ypaySplitImageLeftEar;
    this.ypaySplitImageRightEar = ypaySplitImageRightEar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewUserSplitDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewUserSplitDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so the parent only supplies layout params and the view
    // is added below when requested; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ypay_view_user_split_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewUserSplitDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. Lookups run in the order text, left ear, right ear, so the message names the first one
    // absent.
    missingId: {
      id = R.id.ypaySplitDiscountText;
      AppCompatTextView ypaySplitDiscountText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitDiscountText == null) {
        break missingId;
      }

      // No search is done for the container: a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout ypaySplitImageContainerRoot = (LinearLayout) rootView;

      id = R.id.ypaySplitImageLeftEar;
      ImageView ypaySplitImageLeftEar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitImageLeftEar == null) {
        break missingId;
      }

      id = R.id.ypaySplitImageRightEar;
      ImageView ypaySplitImageRightEar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitImageRightEar == null) {
        break missingId;
      }

      return new YpayViewUserSplitDiscountBinding((LinearLayout) rootView, ypaySplitDiscountText,
          ypaySplitImageContainerRoot, ypaySplitImageLeftEar, ypaySplitImageRightEar);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
