/*
 * Fetches the Huawei OAID by reflection, so the HMS identifier library is not needed at build
 * time.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers

import android.content.Context
import com.yandex.pay.widgets.common.model.DeviceIdType

/**
 * Получение Oaid для телефонов Huawei через интерфейс аналогичный [AdvertisingIdClient]
 */
internal class OpenIdProvider(private val context: Context) : IdentifierProvider {

    override suspend fun getIdentifiers(): List<DeviceIdType.Oaid> {
        return runCatching {
            // The class is loaded at runtime. Where it is absent, this throws and the call returns
            // an empty list.
            val clazz = context.classLoader.loadClass(ADVERTISING_CLASS)
            // getAdvertisingIdInfo is static, so it is invoked with a null receiver.
            val info = clazz.getDeclaredMethod(ID_INFO_METHOD, Context::class.java)
                .invoke(null, context)
            // A null ID fails this cast and also ends in an empty list.
            val id = info.javaClass.getDeclaredMethod(GET_ID_METHOD).invoke(info) as String
            listOf(DeviceIdType.Oaid(id))
        }.getOrDefault(emptyList())
    }

    private companion object {
        const val ADVERTISING_CLASS = "com.huawei.hms.ads.identifier.AdvertisingIdClient"
        const val ID_INFO_METHOD = "getAdvertisingIdInfo"
        const val GET_ID_METHOD = "getId"
    }
}
