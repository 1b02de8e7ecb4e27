/*
 * Defines the analytics events emitted around the pay button: shown, clicked, personalization
 * finished, host data received or timed out, payment method validation failure and contract launch
 * from the button. Each subtype fixes its own event name and description, and turns its
 * constructor arguments into string params. List-shaped data goes into the complex param instead
 * of the flat map. Only Shown and Click also mark themselves as Signal.
 */
package com.yandex.pay.metrica

import com.yandex.pay.PaymentData
import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal
import com.yandex.pay.core.analytics.api.buildParam

/**
 * Params default to empty so that subtypes with no extra data pass only a name and a description.
 */
internal open class PayButtonEvent(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String> = mapOf(),
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : Event() {

    class Shown(
        theme: String,
        size: String,
    ) : PayButtonEvent(
        name = "pay_button_shown",
        description = "Кнопка показана пользователю",
        additionalParams = mapOf("theme" to theme, "size" to size)
    ), Signal

    data object Click : PayButtonEvent(
        name = "pay_button_click",
        description = "Клик по кнопке 'Yandex Pay'. Начато ожидание данных от хост-приложения"
    ), Signal

    /**
     * A null cash-back amount is logged as "no_cashback", and the two booleans go in as "true" or
     * "false".
     */
    class PersonalizationFinished(
        theme: String,
        size: String,
        type: String,
        hasSplit: Boolean,
        isCashBackShown: Boolean,
        cashBackAmount: String?,
    ) : PayButtonEvent(
        name = "pay_button_personalization_finished",
        description = "Кнопка завершила персонализацию",
        additionalParams = mapOf(
            "theme" to theme,
            "size" to size,
            "type" to type,
            "has_split" to hasSplit.toString(),
            "cash_back_shown" to isCashBackShown.toString(),
            "cash_back_amount" to (cashBackAmount ?: "no_cashback")
        ),
    )

    object DataReceiving {

        data object DataReceiveTimeout : PayButtonEvent(
            name = "pay_data_receive_error",
            description = "Таймаут на получение данных от хост-приложения"
        )

        /**
         * data_type is the simple name of the payment data's runtime class, which becomes "null"
         * for a class with no simple name, and time is written as plain digits.
         */
        class DataReceived(data: PaymentData, time: Long) : PayButtonEvent(
            name = "pay_data_received",
            description = "Хост предоставил данные",
            additionalParams = mapOf("data_type" to data::class.simpleName.toString(), "time" to time.toString())
        )

        class PaymentMethodsComplianceError(
            merchantId: String,
            selectedPaymentMethods: List<String>,
            availablePaymentMethods: List<String>,
            paymentType: String
        ) : PayButtonEvent(
            name = "pay_payment_methods_validation_error",
            description = "Данные хост-приложения имеют ошибки",
            additionalParams = mapOf("merchant_id" to merchantId, "payment_type" to paymentType),
            additionalParamsComplex = buildParam {
                // Each method becomes an object keyed by its position in the list
                appendArray("selected_payment_methods") {
                    // For example, a list ["A", "B"] becomes [{"0": "A"}, {"1": "B"}], so the
                    // order of the methods survives in the keys.
                    selectedPaymentMethods.mapIndexed { index, name ->
                        mapOf(index.toString() to name).toObject()
                    }
                }
                appendArray("available_payment_methods") {
                    availablePaymentMethods.mapIndexed { index, name ->
                        mapOf(index.toString() to name).toObject()
                    }
                }
            },
        )
    }

    /**
     * As a data class, two launches with the same time compare equal even though time is private.
     */
    data class ContractLaunchFromButton(private val time: Long) : PayButtonEvent(
        name = "launch_contract_from_button",
        description = "Запуск контракта из кнопки",
        additionalParams = mapOf("time" to time.toString()),
    )
}
