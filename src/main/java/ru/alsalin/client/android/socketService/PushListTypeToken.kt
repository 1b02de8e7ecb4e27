package ru.alsalin.client.android.socketService

import com.google.gson.reflect.TypeToken
import ru.alsalin.pushmanager.models.PushModel

/** Вспомогательный класс для десериализации списков входящих пуш-уведомлений из WebSocket. */
internal class PushListTypeToken : TypeToken<List<PushModel>>()
