/*
 * Forwards checkout-button taps from the widget by invoking onCheckoutButtonClick on the platform
 * view's channel, passing the chosen plan index under the key selectedPlan.
 */
package unnamed;

import com.yandex.pay.widgets.info.api.view.YPayUltimateWidgetView;

public final class CheckoutClickListener implements YPayUltimateWidgetView.CheckoutButtonClickListener {
    public final YPayUltimateWidgetPlatformView platformView;

    public CheckoutClickListener(YPayUltimateWidgetPlatformView yPayUltimateWidgetPlatformView) {
        this.platformView = yPayUltimateWidgetPlatformView;
    }

    @Override
    public final void onClick(int i) {
        this.platformView.channel.invokeMethod("onCheckoutButtonClick", MapUtils.mapOf(new MapEntry("selectedPlan", Integer.valueOf(i))));
    }
}
