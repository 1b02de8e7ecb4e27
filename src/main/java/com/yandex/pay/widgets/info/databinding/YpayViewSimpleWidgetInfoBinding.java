/*
 * Binds the info row of the simple widget, an icon and a text, to typed fields. inflate attaches
 * the layout into the required parent and binds parent. bind finds ypayInfoIcon, then
 * ypayInfoText, and throws a NullPointerException naming the first id that is missing.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.pay.widgets.info.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class YpayViewSimpleWidgetInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ypayInfoIcon;

    @NonNull
    public final TextView ypayInfoText;

    private YpayViewSimpleWidgetInfoBinding(@NonNull View rootView,
                                            @NonNull ImageView ypayInfoIcon,
                                            @NonNull TextView ypayInfoText) {
        this.rootView = rootView;
        this.ypayInfoIcon = ypayInfoIcon;
        this.ypayInfoText = ypayInfoText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent is rejected up front with a NullPointerException whose message is parent, so
     * nothing is inflated.
     */
    @NonNull
    public static YpayViewSimpleWidgetInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ypay_view_simple_widget_info, parent);
        return bind(parent);
    }

    @NonNull
    public static YpayViewSimpleWidgetInfoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // If ypayInfoIcon is missing, ypayInfoText is never looked up and only the icon id is
        // reported.
        missingId: {
            id = R.id.ypayInfoIcon;
            ImageView ypayInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ypayInfoIcon == null) {
                break missingId;
            }

            id = R.id.ypayInfoText;
            TextView ypayInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ypayInfoText == null) {
                break missingId;
            }

            return new YpayViewSimpleWidgetInfoBinding(rootView, ypayInfoIcon, ypayInfoText);
        }
        // Builds the message from the id's resource name so the failure points at the layout entry
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
