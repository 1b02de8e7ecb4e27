package com.yandex.pay

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Class providing interface for starting Yandex Pay checkout
 * that produces [YPayResult] activity result.
 */
@PublicApi
public class YPayContract private constructor(
    lazyViewModel: Lazy<YPayLauncherViewModel>
) : ActivityResultContract<YPayContractParams, YPayResult>() {

    /**
     * Both createIntent and parseResult delegate to this one instance, so intent creation and
     * result parsing share the same view model. The view model is passed as a Lazy from
     * viewModels() and is resolved only on first access, so the contract can be constructed as a
     * field, before the activity or fragment is attached. Forcing the value in a constructor would
     * fail at that point.
     */
    private val internalYPayContract = InternalYPayContract(lazyViewModel)

    /**
     * Creates contract in [ComponentActivity] context.
     *
     * @param activityResultCaller [ComponentActivity] instance used to create intent for Yandex Pay checkout
     */
    public constructor(
        activityResultCaller: ComponentActivity,
    ) : this(
        lazyViewModel = activityResultCaller.viewModels(),
    )

    /**
     * Creates contract in [Fragment] context.
     *
     * @param activityResultCaller [Fragment] instance used to create intent for Yandex Pay checkout
     */
    public constructor(
        activityResultCaller: Fragment,
    ) : this(
        lazyViewModel = activityResultCaller.viewModels(),
    )

    /**
     * Creates intent for Y.Pay checkout.
     *
     * @param context Context instance that invoked contract.
     * @param input Contains all input parameters needed for Y.Pay checkout.
     *
     * @return Intent for Y.Pay checkout.
     */
    public override fun createIntent(
        context: Context,
        input: YPayContractParams,
    ): Intent = internalYPayContract.createIntent(context, input)

    /**
     * Converts the result of checkout to [YPayResult] instance.
     *
     * @param resultCode Result code of the checkout activity.
     * @param intent Checkout intent, may be null.
     *
     * @return Represent result that return by SDK.
     */
    public override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): YPayResult = internalYPayContract.parseResult(resultCode, intent)
}
