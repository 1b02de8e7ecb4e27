package ru.alsalin.pushmanager.models

/**
 * Модель данных пуш-уведомления.
 */
data class PushModel(
    val domain: String = "",
    val title: String = "",
    val message: String = "",
    val pushUuid: String = "",
    val clickUrl: String = "",
    val deviceUuid: String = "",
    val getPushTime: String = "",
    val version: String = "",
    val messageData: Map<String, String> = mapOf()
)
