/*
 * Bundles checkout data: the chosen card, payment sheet, billing contact, merchant origin and
 * challenge return path, under snake_case keys.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * merchantOrigin may be left out of input, but under default Json settings billingContact has no
 * default, so its key must be present even when null.
 */
@Serializable
internal data class CheckoutDto(
    @SerialName("card_id")
    val cardId: CardId,
    @SerialName("merchant_origin")
    val merchantOrigin: String? = null,
    val sheet: PaymentSheetDto,
    @SerialName("billing_contact")
    val billingContact: ContactDto?,
    @SerialName("challenge_return_path")
    val challengeReturnPath: String
)
