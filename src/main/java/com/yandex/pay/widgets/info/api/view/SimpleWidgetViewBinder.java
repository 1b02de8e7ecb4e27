/*
 * Captures everything needed to handle a click on a loaded widget block: the icon, component,
 * text, binding, dialog type, amount and theme. When invoke(view) runs, it passes these values,
 * followed by the view it received, to YPaySimpleWidgetView.Companion.onLoadedBlockClick.
 * Function1 is used raw, so the argument arrives as Object.
 */
package com.yandex.pay.widgets.info.api.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.yandex.pay.widgets.info.databinding.YpayViewSimpleWidgetBlockBinding;
import com.yandex.pay.widgets.info.internal.di.WidgetsComponent;
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

public final class SimpleWidgetViewBinder implements Function1 {
	public final Drawable icon;

	public final WidgetsComponent component;

	public final String text;

	public final YpayViewSimpleWidgetBlockBinding binding;

	public final DialogType dialogType;

	public final BigDecimal amount;

	public final RenderTheme theme;

	/**
	 * The constructor takes its values in this order: binding, component, text, icon, amount,
	 * theme, dialogType. onLoadedBlockClick takes them as icon, component, text, binding,
	 * dialogType, amount, theme, so keep both orders in mind when editing either side.
	 */
	public SimpleWidgetViewBinder(
			YpayViewSimpleWidgetBlockBinding ypayViewSimpleWidgetBlockBinding,
			WidgetsComponent widgetsComponent,
			String str,
			Drawable drawable,
			BigDecimal bigDecimal,
			RenderTheme renderTheme,
			DialogType dialogType) {
		this.icon = drawable;
		this.component = widgetsComponent;
		this.text = str;
		this.binding = ypayViewSimpleWidgetBlockBinding;
		this.dialogType = dialogType;
		this.amount = bigDecimal;
		this.theme = renderTheme;
	}

	@Override
	public final Object invoke(Object obj) {
		RenderTheme renderTheme = this.theme;
		return YPaySimpleWidgetView.Companion.onLoadedBlockClick(
				icon,
				component,
				text,
				binding,
				dialogType,
				amount,
				renderTheme,
				(View) obj);
	}
}
