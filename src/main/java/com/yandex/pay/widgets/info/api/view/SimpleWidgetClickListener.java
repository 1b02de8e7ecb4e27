/*
 * Forwards each click to YPaySimpleWidgetView.Companion.onLoadingBlockClick with the clicked view.
 */
package com.yandex.pay.widgets.info.api.view;

import android.view.View;

public final class SimpleWidgetClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		YPaySimpleWidgetView.Companion.onLoadingBlockClick(view);
	}
}
