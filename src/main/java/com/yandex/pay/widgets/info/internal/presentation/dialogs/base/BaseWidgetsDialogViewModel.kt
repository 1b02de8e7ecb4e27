/*
 * Base view model for the widget dialogs. Every metrica event it sends is tagged with
 * metricaPopupType. It turns details-link requests into OpenLink effects, taking the link from the
 * remote config. Subclasses provide the state type and may extend onRetry.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.base

import com.yandex.pay.core.mvi.BaseStoreHostViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfigState

internal abstract class BaseWidgetsDialogViewModel<TState : Any>(
    storeConfig: StoreConfig,
    initialState: TState,
    private val remoteConfig: RemoteConfig,
    private val widgetsMetrica: WidgetsMetrica,
    private val metricaPopupType: String
) : BaseStoreHostViewModel<TState, WidgetDialogEffect>(
    initialState,
    storeConfig
) {

    /**
     * The reason is one of the fragment's hidden-reason strings.
     */
    fun onPopupHidden(hiddenReason: String) {
        widgetsMetrica.sendEvent(
            WidgetEvent.PopupHidden(
                popupType = metricaPopupType,
                reason = hiddenReason
            )
        )
    }

    /**
     * Sends the render time in milliseconds, together with whether the error view was shown.
     */
    fun onPopupRendered(renderTimeMs: Long, isError: Boolean) {
        widgetsMetrica.sendEvent(
            WidgetEvent.PopupRendered(
                popupType = metricaPopupType,
                timeTaken = renderTimeMs,
                isError = isError
            )
        )
    }

    fun onPopupShown() {
        widgetsMetrica.sendEvent(WidgetEvent.PopupShown(metricaPopupType))
    }

    fun onRequestOpenDetailsLink() {
        intent {

            // Precondition: the config must already be Loaded here; any other state fails the cast
            // inside the intent block.
            val state = remoteConfig.getConfig() as RemoteConfigState.Loaded
            val link = state.moreInfoLink
            // The click is recorded even when the link is empty. In that case no effect is
            // emitted, so the tap opens nothing.
            widgetsMetrica.sendEvent(WidgetEvent.PopupLegalsClicked(metricaPopupType))
            if (link.isNotEmpty()) {
                sideEffect(WidgetDialogEffect.OpenLink(link))
            }
        }
    }

    /**
     * Open so subclasses can add a reload; the base version only records the click.
     */
    open fun onRetry() {
        widgetsMetrica.sendEvent(WidgetEvent.PopupRetryClicked(metricaPopupType))
    }
}
