/*
 * Builds the list adapter delegate that shows plus-card entries in the carousel of
 * CarouselContract items. The three callbacks are handed to the card view once, when its binding
 * is inflated. Each bind then only passes the item's plusCardInfo to render, so rebinding a
 * recycled view does not wire the callbacks again.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.widgets.databinding.YpayCarouselPlusCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import unnamed.Action

internal fun carouselPlusCardDelegate(
    onSelectPlusCardAction: (String) -> Unit,
    onOpenPlusCardAction: Action,
    onRetrySyncCard: (String) -> Unit,
): AdapterDelegate<List<CarouselContract>> {
    return DslViewBindingListAdapterDelegate<PlusCardContract, CarouselContract, YpayCarouselPlusCardDelegateBinding>(
        { layoutInflater, root ->
            YpayCarouselPlusCardDelegateBinding.inflate(layoutInflater, root, false).apply {
                // This runs in the inflation lambda, so it happens once per created view and not
                // on every bind.
                ypaySmallPlusCard.setup(
                    onSelectPlusCardAction = onSelectPlusCardAction,
                    onOpenPlusCardAction = onOpenPlusCardAction,
                    onRetrySyncCard = onRetrySyncCard,
                )
            }
        },
        { item, _, _ -> item is PlusCardContract },
        {
            bind {
                // render is the only per-item step, so any state that depends on the item must
                // come from plusCardInfo.
                binding.ypaySmallPlusCard.render(item.plusCardInfo)
            }
        },
        { parent -> LayoutInflater.from(parent.context) },
    )
}
