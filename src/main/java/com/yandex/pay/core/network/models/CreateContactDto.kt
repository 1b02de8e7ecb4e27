package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * A new contact; the backend gives it its id. No caller builds one yet, so it names no field.
 */
@Serializable
internal class CreateContactDto
