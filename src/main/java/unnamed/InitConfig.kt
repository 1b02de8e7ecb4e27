/*
 * Acts as a builder block: given an inventory config builder, it sets the app context, wraps the
 * merchant id string and picks the network environment.
 */
package unnamed

import android.content.Context
import com.yandex.pay.inventory.api.YPayInventoryConfig
import com.yandex.pay.inventory.api.YPayMerchantId
import com.yandex.pay.inventory.api.YPayNetworkEnvironment

/**
 * The inventory SDK's configuration for one merchant: the context, the merchant id, and the sandbox
 * back-end when [sandbox] is set, production otherwise.
 */
class InitConfig(
    private val context: Context,
    private val merchantId: String,
    private val sandbox: Boolean,
) : (YPayInventoryConfig.Builder) -> Unit {
    override fun invoke(builder: YPayInventoryConfig.Builder) {
        builder.appContext = context
        builder.merchantId = YPayMerchantId(merchantId)
        // Only the sandbox flag decides the environment: true gives SANDBOX and false gives PROD.
        builder.environment = if (sandbox) YPayNetworkEnvironment.SANDBOX else YPayNetworkEnvironment.PROD
    }
}
