package com.yandex.pay.core.widgets.snackbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.pay.core.strings.R

/**
 * Данные для отображения снэкбара с дополнительной передачей информации о текущем состоянии SnackbarView
 */
@Suppress("TooManyFunctions")
public sealed interface SnackbarEvent {

    /**
     * Вернуть стандартный идвент
     */
    public companion object {
        /**
         * Стандартное событие для отображения алерта с информацией о непредвиденной ошибке.
         */
        public fun createDefaultErrorSnackbarEvent(): Show {
            // The generic add-card error title with the error icon, and a duration of -1, the same
            // as the Show default.
            return Show(
                titleRes = R.string.ypay_addcard_add_card_generic_error,
                duration = -1,
                iconRes = com.yandex.pay.core.design.R.drawable.ypay_ic_error,
            )
        }
    }

    /**
     * Данные для отображения снэкбара
     * @param titleRes ресурс ид текста заголовка снэкбара
     * @param subtitleRes ресурс ид текста сабтайтла снэкбара
     * @param iconRes ресурс ид иконки снэкбара
     * @param duration продолжительность отображения снэкбара
     */
    public data class Show(
        @StringRes val titleRes: Int,
        val titleArgs: List<Any> = emptyList(),
        val duration: Int = -1,
        @StringRes val subtitleRes: Int? = null,
        @DrawableRes val iconRes: Int? = null,
    ) : SnackbarEvent

    /**
     * Скрыть снэкбар
     * @param titleRes ресурс ид текста заголовка снэкбара
     */
    public data class Discard(
        @StringRes val titleRes: Int,
    ) : SnackbarEvent
}
