/*
 * Hosts the inner payment button widget, styles it from XML attributes and public properties, and
 * redraws it from the state stream of a store host created when a payment session is bound. The
 * style attributes are read during construction and also pushed straight into the inner button, so
 * the property initializers depend on the binding being inflated first. Calling bindTo creates the
 * store host, loads personalization and starts collecting state into render, which updates
 * cashback, split and loading content. The store host must exist before the two-argument
 * setOnClickListener or onAttachedToWindow can do anything; until then they log or do nothing.
 */
package com.yandex.pay

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.use
import com.yandex.pay.PaymentMethodType.CARD
import com.yandex.pay.PaymentMethodType.SPLIT
import com.yandex.pay.YPayButtonType.CHECKOUT
import com.yandex.pay.YPayButtonType.PAY
import com.yandex.pay.button.CheckoutAdaptiveConfigurator
import com.yandex.pay.button.PayButtonStoreHost
import com.yandex.pay.button.toWidgetButtonColorScheme
import com.yandex.pay.core.analytics.api.crashmetrica.MerchantCallback
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.utils.annotation.PublicApi
import com.yandex.pay.core.utils.ext.subScope
import com.yandex.pay.databinding.YpayViewPayButtonBinding
import com.yandex.pay.wigets.button.YPayAdaptiveViewConfigurator
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.YPayButtonState.ContentState.LOADING
import com.yandex.pay.wigets.button.properties.YPayButtonCashback
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import com.yandex.pay.widgets.button.R as WButtonR

/**
 * YPayButton is a custom view that allows easy integration of Yandex Pay button into apps
 * environment, controlling its state from one place.
 *
 * YPayButton is able to render its state from [YPayButtonState], therefore it is essential to bind
 * it to [PaymentSession] and [SessionListenerArgs]
 *
 * A sample usage:
 *
 * ``` xml
 * <com.yandex.pay.YPayButton
 *     android:id="@id/ypayButton"
 *     android:layout_width="match_parent"
 *     android:layout_height="48dp" />
 * ```
 * ```kotlin
 * val ypayButton = findViewById(R.id.ypayButton)
 * ypayButton.bindTo(paymentSession, args)
 *
 * ypayButton.setOnClickListener(ypayLauncher) { launcher ->
 *     launcher.launch(params)
 * }
 * ```
 */
@PublicApi
public class YPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SessionListener {

    /**
     * Must stay above the property initializers below: each extract function writes into the inner
     * button, which would otherwise not exist yet.
     */
    private val binding = YpayViewPayButtonBinding.inflate(LayoutInflater.from(context), this)
    private val button = binding.ypayButton

    /**
     * The setter rebuilds the configurator on every assignment, even when the value is unchanged;
     * the initializer sets it once through extractButtonTypeAttributes.
     */
    public var buttonType: YPayButtonType = extractButtonTypeAttributes(attrs)
        set(value) {
            field = value
            setConfigurator(value)
        }

    public var colorScheme: YPayButtonColorScheme = extractColorSchemeAttributes(attrs)
        set(value) {
            if (field != value) {
                field = value
                button.buttonColorScheme = value.toWidgetButtonColorScheme()
            }
        }

    public var cornerRadius: Float = extractCornerRadiusAttributes(attrs)
        set(value) {
            field = value
            button.cornerRadius = value
        }

    public var hasOutlineBorder: Boolean = extractHasOutlineBorderAttributes(attrs)
        set(value) {
            if (field != value) {
                field = value
                button.hasOutlineBorder = value
            }
        }

    /**
     * Stays null until bindTo succeeds with a PaySession; every use is null-safe, so calls made
     * before binding are skipped.
     */
    private var storeHost: PayButtonStoreHost? = null

    private fun <T> bindWithComponent(
        args: SessionListenerArgs?,
        storeHostFactory: (CoroutineScope) -> T,
    ) where T : PayButtonStoreHost {
        // Cancels every child job of the button scope, including the state collectors launched by
        // observe for a previous binding, so a rebind leaves only one render stream.
        button.buttonScope.coroutineContext.job.children.forEach { child -> child.cancel() }
        storeHostFactory(button.buttonScope.subScope()).also {
            storeHost = it
            // An empty or missing selection is ignored, leaving the new store host's own selection
            // in place.
            args?.selectedPaymentMethods?.takeUnless { it.isEmpty() }?.also { selectedMethods ->
                storeHost?.selectedPaymentMethods = selectedMethods
            }
            it.loadPersonalizedData()
            // Only a state callback is passed, so side effects are not collected here.
            it.observe(
                state = ::render,
            )
        }
    }

    private fun cashbackOrNull(
        state: YPayButtonState,
        isCardPaymentEnabled: Boolean,
    ): YPayButtonCashback? {

        // A cashback of "0", or any cashback while card payment is not selected, yields null; for
        // example a value of "5" with CARD selected becomes "5%".
        return state.personalizationConfig.cashback
            ?.takeIf { it.value != "0" && isCardPaymentEnabled }
            ?.let { "${it.value}%" }
            ?.let { cashbackAmount ->
                YPayButtonCashback(
                    value = cashbackAmount,
                )
            }
    }

    private fun extractButtonTypeAttributes(attrs: AttributeSet?) =
        context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0)
            .use {
                // A missing attribute reads as 0, the first entry (PAY); an index outside the enum
                // throws IllegalStateException from error.
                it.getInt(R.styleable.YPayButton_ypay_button_type, 0)
            }.let { attrValue ->
                YPayButtonType.entries.getOrNull(attrValue)
                    ?: error("Unsupported button type: $attrValue")
            }.also { ypayButtonType ->
                setConfigurator(ypayButtonType)
            }

    private fun extractColorSchemeAttributes(attrs: AttributeSet?): YPayButtonColorScheme =
        context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0)
            .use {
                // Uses the same index mapping as the button type, so the default is SYSTEM and an
                // unknown index throws.
                it.getInt(R.styleable.YPayButton_ypay_color_scheme, 0)
            }.let { attrValue ->
                YPayButtonColorScheme.entries.getOrNull(attrValue)
                    ?: error("Unsupported color scheme: $attrValue")
            }.also { colorScheme ->
                button.buttonColorScheme = colorScheme.toWidgetButtonColorScheme()
            }

    private fun extractCornerRadiusAttributes(attrs: AttributeSet?): Float =
        context.obtainStyledAttributes(attrs, WButtonR.styleable.YPayButton, 0, 0)
            .use {
                // Falls back to the library's default corner radius dimension when the attribute
                // is absent.
                it.getDimension(
                    WButtonR.styleable.YPayButton_ypay_corner_radius,
                    resources.getDimension(WButtonR.dimen.ypay_default_corner_radius),
                )
            }.also {
                button.cornerRadius = it
            }

    private fun extractHasOutlineBorderAttributes(attrs: AttributeSet?): Boolean =
        context.obtainStyledAttributes(attrs, WButtonR.styleable.YPayButton, 0, 0)
            .use {
                // The outline border is on unless the layout explicitly disables it.
                it.getBoolean(WButtonR.styleable.YPayButton_ypay_has_outline_border, true)
            }.also {
                button.hasOutlineBorder = it
            }

    private fun generatePersonalizationData(
        state: YPayButtonState,
    ): YPayButtonPersonalization {
        return YPayButtonPersonalization(
            cashback = cashbackOrNull(state, getSelectedPaymentMethods().contains(CARD)),
            hasSplit = hasSplit(state, getSelectedPaymentMethods().contains(SPLIT)),
        )
    }

    private fun getSelectedPaymentMethods(): List<PaymentMethodType> {
        // Before binding, or when the store host has no selection, both CARD and SPLIT count as
        // selected, so cashback and split depend only on the personalization state.
        return storeHost?.selectedPaymentMethods ?: arrayListOf(CARD, SPLIT)
    }

    private fun hasSplit(state: YPayButtonState, isSplitPaymentEnabled: Boolean): Boolean {
        // Uses the non-short-circuit and; both booleans are already computed, so the result is the
        // same as with &&.
        return state.personalizationConfig.hasSplit and isSplitPaymentEnabled
    }

    private fun StoreHost<YPayButtonState, YPayButtonSideEffect>.observe(
        state: ((YPayButtonState) -> Unit)? = null,
        sideEffect: ((YPayButtonSideEffect) -> Unit)? = null,
    ) {
        // Each non-null callback gets its own collector in the button scope, where the next
        // bindWithComponent call cancels it.
        state?.also { notNullState ->
            button.buttonScope.launch {
                store.stateFlow.collect { notNullState(it) }
            }
        }
        sideEffect?.also { notNullSideEffect ->
            button.buttonScope.launch {
                store.sideEffectFlow.collect { notNullSideEffect(it) }
            }
        }
    }

    internal fun render(state: YPayButtonState) {
        // The store host is told about the state, with the current color scheme, width level and
        // dark mode, before the widget is updated from it.
        storeHost?.onPersonalizationFinished(
            buttonColorScheme = colorScheme.toWidgetButtonColorScheme(),
            buttonLevel = button.configurator.contentWidthLevel,
            personalizationState = state,
            isDarkMode = context.resources.isDarkMode,
        )
        button.initPersonalization(generatePersonalizationData(state))
        button.changeContentState(state.contentState)
    }

    private fun setConfigurator(buttonType: YPayButtonType) {
        // Exhaustive over both button types, so a new enum entry will not compile until it gets a
        // configurator.
        button.configurator = when (buttonType) {
            PAY -> YPayAdaptiveViewConfigurator(button.binding)
            CHECKOUT -> CheckoutAdaptiveConfigurator(button.binding)
        }
    }

    /**
     * Binds button with the new payment session.
     * \
     * This method cancels existing coroutine chains.
     * \
     */
    override fun bindTo(paymentSession: PaymentSession, args: SessionListenerArgs?) {
        // Only a PaySession is supported; any other session type keeps the existing binding and
        // reports the error through the previous store host, if one exists.
        when (paymentSession) {
            is PaySession -> bindWithComponent(args) { scope ->
                paymentSession.sessionComponent.buttonComponentFactory().create(scope).buttonStoreHost
            }
            else -> {
                Log.e(TAG, "Unsupported payment session type")
                storeHost?.reportLogicError("Unsupported payment session type")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Nothing is reported when the view is attached before bindTo, because the store host is
        // still null.
        storeHost?.onAttach(
            buttonColorScheme = colorScheme.toWidgetButtonColorScheme(),
            buttonLevel = button.configurator.contentWidthLevel,
            isDarkMode = context.resources.isDarkMode,
        )
    }

    /**
     * Sets up button size according to the provided measure specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The inner button is made to fill this frame, then this frame is measured with the
        // provided measure specs.
        val currentLayoutParams = button.layoutParams as ViewGroup.LayoutParams
        // Layout params are reassigned only when they differ, because setting them requests a new
        // layout pass each time.
        if (currentLayoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT ||
            currentLayoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            currentLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            currentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            button.layoutParams = currentLayoutParams
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Always throws, so a plain listener cannot replace the one installed by the launcher
        // overload; that overload calls the superclass method directly.
        throw IllegalStateException(
            "Use setOnClickListener(YPayButton.OnClickListener) override for setting the listener",
        )
    }

    /**
     * Must be called after bindTo: with no store host it only logs BIND_ERROR_MESSAGE and installs
     * no listener. A later rebind does not move the listener to the new store host.
     */
    public fun setOnClickListener(yPayLauncher: YPayActionLauncher, listener: OnClickListener?) {
        storeHost?.also { notNullStoreHost ->
            notNullStoreHost.bindLauncher(yPayLauncher)
            super.setOnClickListener {
                val currentState = notNullStoreHost.store.stateFlow.value
                // Clicks are ignored while the current state is loading, so neither the store host
                // nor the merchant listener sees them.
                if (currentState.contentState == LOADING) return@setOnClickListener

                // The store host handles the click before the merchant listener is invoked.
                notNullStoreHost.onButtonClick()
                MerchantCallback {
                    listener?.onClick(
                        yPayButtonLauncher = notNullStoreHost,
                    )
                }
            }
        } ?: run { Log.e(TAG, BIND_ERROR_MESSAGE) }
    }

    /**
     * An interface for handling clicks on YPayButton.
     */
    public interface OnClickListener {

        /**
         * Receives the bound store host as the launcher, so the merchant starts the payment
         * through it.
         */
        public fun onClick(yPayButtonLauncher: YPayButtonLauncher)
    }

    public companion object {
        /**
         * Logged when setOnClickListener is called before a payment session has been bound.
         */
        public const val BIND_ERROR_MESSAGE: String =
            "Please, bind YPayButton with the payment session via paymentSession::bindTo function"

        private const val TAG = "YandexPayButton"
    }
}
