/*
 * Holds a user's profile as decoded from JSON.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing has_phone decodes as false, while an explicit JSON null keeps hasPhone null.
 */
@Serializable
internal data class UserInfoDto(
  val name: String,
  val uid: String,
  val avatar: AvatarDto? = null,
  @SerialName("has_phone") val hasPhone: Boolean? = false,
)
