/*
 * Models one saved payment card of a user as decoded from JSON by kotlinx.serialization, with
 * @SerialName mapping snake_case keys onto the Kotlin properties.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only trustCardId and yaBank have defaults, so only they may be missing from the JSON; any other
 * absent key makes decoding fail.
 */
@Serializable
internal data class UserCardDto(
  val id: CardId,
  val uid: Uid,
  @SerialName("trust_card_id") val trustCardId: TrustCardId? = null,

  @SerialName("issuer_bank") val issuerBank: String,
  @SerialName("last4") val last4Digits: String,
  @SerialName("card_network") val cardNetwork: String,
  @SerialName("allowed_auth_methods") val allowedAuthMethods: List<String>,
  @SerialName("expiration_date") val expirationDate: ExpirationDateDto,
  @SerialName("yabank") val yaBank: YaBankDto? = null,
)
