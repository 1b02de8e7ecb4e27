/*
 * Holds a text view, a theme and an index so that one span-building call can run later through
 * invoke(). invoke picks one of the builders on YPayInfoWidgetView.Companion by index and passes
 * the text view and theme through unchanged.
 */
package com.yandex.pay.widgets.info.api.view;

import android.widget.TextView;

import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme;

import kotlin.jvm.functions.Function0;

// Calls the companion span builder selected by index for the given text view and theme.
public final class InfoWidgetCompanionCall implements Function0<Object> {
	public final TextView textView;

	public final RenderTheme theme;

	/**
	 * Values 0 to 6 each select one builder, and any other value, including negatives, reaches
	 * splitInfoSpan through the default branch.
	 */
	public final int index;

	public InfoWidgetCompanionCall(TextView textView, RenderTheme theme, int i) {
		this.index = i;
		this.textView = textView;
		this.theme = theme;
	}

	@Override
	public final Object invoke() {
		// For example, index 3 calls credLimTextSpan, and index 7 or 42 calls splitInfoSpan.
		switch (index) {
			case 0:
				return YPayInfoWidgetView.Companion.cashbackMainSpan(textView, theme);
			case 1:
				return YPayInfoWidgetView.Companion.cashbackInfoSpan(textView, theme);
			case 2:
				return YPayInfoWidgetView.Companion.credLimMainSpan(textView, theme);
			case 3:
				return YPayInfoWidgetView.Companion.credLimTextSpan(textView, theme);
			case 4:
				return YPayInfoWidgetView.Companion.credLimInfoSpan(textView, theme);
			case 5:
				return YPayInfoWidgetView.Companion.splitMainSpan(textView, theme);
			case 6:
				return YPayInfoWidgetView.Companion.splitTextSpan(textView, theme);
			default:
				return YPayInfoWidgetView.Companion.splitInfoSpan(textView, theme);
		}
	}
}
