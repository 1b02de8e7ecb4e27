package com.yandex.pay

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.core.analytics.api.crashmetrica.MerchantCallback
import com.yandex.pay.core.utils.annotation.PublicApi
import com.yandex.pay.data.redirection.RedirectionConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.viewModels
import androidx.fragment.app.viewModels

/**
 * Launcher for pay actions.
 */
@PublicApi
public class YPayLauncher private constructor(
    activityResultCaller: ActivityResultCaller,
    lazyViewModel: Lazy<YPayLauncherViewModel>,
    private val paymentProcessCallback: YPayLauncherCallback,
    private val hostOwnerScope: LifecycleCoroutineScope
) : YPayActionLauncher {

    /**
     * Constructs launcher with [Fragment] host and [YPayLauncherCallback] callback.
     *
     * @property activityResultCaller Fragment host that will launch process of payment, binding etc. via activity result.
     * @property paymentProcessCallback Callback for providing result of current operation.
     */
    public constructor(
        activityResultCaller: Fragment,
        paymentProcessCallback: YPayLauncherCallback
    ) : this(
        activityResultCaller,
        activityResultCaller.viewModels<YPayLauncherViewModel>(),
        paymentProcessCallback,
        activityResultCaller.lifecycleScope
    )

    /**
     * Constructs launcher with [ComponentActivity] host and [YPayLauncherCallback] callback.
     *
     * @property activityResultCaller Activity host that will launch process of payment, binding etc. via activity result.
     * @property paymentProcessCallback Callback for providing result of current operation.
     */
    public constructor(
        activityResultCaller: ComponentActivity,
        paymentProcessCallback: YPayLauncherCallback
    ) : this(
        activityResultCaller,
        activityResultCaller.viewModels<YPayLauncherViewModel>(),
        paymentProcessCallback,
        hostOwnerScope = activityResultCaller.lifecycleScope
    )

    /**
     * Built from the lazy view model so the contract reads state only when it runs, after the host
     * is created, and survives configuration changes with the host.
     */
    private val internalYPayContract = InternalYPayContract(lazyViewModel)

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the host reaches STARTED; creating a launcher later throws.
     */
    private val internalContractLauncher = activityResultCaller.registerForActivityResult(
        internalYPayContract
    ) { onResult(it) }

    /**
     * Launches at once when a redirection config is already present or the session provides none;
     * otherwise waits for the config first.
     */
    override fun launch(yPayContractParams: YPayContractParams) {
        val redirectionConfigProvider =
            yPayContractParams.paymentSession as? RedirectionConfigProvider

        if (redirectionConfigProvider?.tryGetRedirectionConfig() != null) {
            internalContractLauncher.launch(yPayContractParams)

            return
        }
        // Main dispatcher is required because activity result launchers must be called on the main
        // thread; the scope cancels the wait if the host is destroyed.
        hostOwnerScope.launch(Dispatchers.Main) {
            redirectionConfigProvider?.waitRedirectionConfig()
            internalContractLauncher.launch(yPayContractParams)
        }
    }


    /**
     * Wrapped in MerchantCallback so the merchant's handler runs through that wrapper rather than
     * directly.
     */
    override fun onResult(yPayResult: YPayResult) {
        MerchantCallback {
            paymentProcessCallback.onResult(yPayResult)
        }
    }
}
