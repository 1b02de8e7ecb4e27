/*
 * Hosts a payment step that sends the user to an external payment page and waits for the result to
 * come back. The view model's state and event flows drive the screen. `collectStates` picks which
 * waiting UI to show, or returns the result. `collectEvents` opens the payment link in a Custom
 * Tab or a plain VIEW intent. The outcome arrives through `onNewIntent` as a URI, which is turned
 * into the activity result. `waitResultMark` survives recreation so that, after a restore, the
 * screen keeps waiting instead of opening the link again.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.enableEdgeToEdge
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.pay.YPayResult
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.insets.WindowInsetsListener
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.databinding.YpayActivityChromeTabBinding
import com.yandex.pay.di.sdk.SdkComponentHolder
import com.yandex.pay.presentation.activity.intentparser.ConfigDataIntentParser
import com.yandex.pay.presentation.activity.intentparser.SessionKeyIntentParser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity

internal class ChromeTabPaymentActivity : AppCompatActivity(), WindowInsetsListener {

    private lateinit var binding: YpayActivityChromeTabBinding
    /**
     * Set by `returnResult` so that both collectors ignore anything the flows emit after `finish`
     * was requested.
     */
    private var isFinished: Boolean = false

    // Set once the redirect app was opened; the activity then only waits for the payment result.
    private var waitResultMark: Boolean = false

    /**
     * Read from the intent on first use, which happens the first time `openRedirectApp` validates
     * a link.
     */
    private val environment: Environment by lazy { resolveEnvironment(this) }

    private val configDataIntentParser = ConfigDataIntentParser(this)

    private val sessionKeyIntentParser = SessionKeyIntentParser(this)

    /**
     * Evaluated once, and a null from a failed setup is cached too, so every later `viewModel?.`
     * call is skipped in that case.
     */
    private val viewModel: ChromeTabActivityViewModel? by lazy {
        obtainViewModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before `super.onCreate`, together with `setDecorFitsSystemWindows(false)` below,
        // so content draws behind the system bars and insets go to this listener.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            waitResultMark = it.getBoolean(WAIT_RESULT_MARK_BUNDLE_KEY)
        }
        // Without a view model the activity reports `Cancelled` and asks to finish, and the rest
        // of `onCreate` still runs with every view model call short-circuited.
        viewModel ?: cancelPayment()

        binding = YpayActivityChromeTabBinding.inflate(layoutInflater)

        setupStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this)

        // All views start hidden, so nothing is visible until a state picks a screen.
        hideUi()
        setContentView(binding.root)

        binding.run {
            ypayClose.setOnClickListener {
                handleCloseClick()
            }
            openBrowserButton.setOnClickListener {
                handleOpenBrowserClick()
            }
        }

        // A missing `short_url` finishes the activity without setting a result here.
        val shortUrl = intent.getStringExtra("short_url") ?: run {
            finish()
            return
        }

        viewModel?.onActivityCreated(shortUrl)

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and restarts on each
            // start, so states re-emitted after returning from the browser are seen again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectStates() }
                launch { collectEvents() }
            }
        }
    }

    override fun onDestroy() {
        viewModel?.clear()
        super.onDestroy()
    }

    /**
     * The payment page returns here with the result encoded in the intent URI. An intent with no
     * data is treated as a cancellation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel?.onNewIntent()
        intent.data?.let {
            val resultParcelable = UriResultParser.convertResult(it)
            returnResult(resultParcelable)
        } ?: run {
            cancelPayment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so that a recreated activity keeps showing the wait screen and ignores a repeated
        // `OpenRedirectApp` event.
        outState.putBoolean(WAIT_RESULT_MARK_BUNDLE_KEY, waitResultMark)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onActivityStarted()
    }

    override fun onStop() {
        viewModel?.clear()
        super.onStop()
    }

    private fun buildIntentWith(result: Parcelable): Intent {
        return Intent().also {
            it.putExtra("result_key", result)
        }
    }

    private fun cancelPayment() = returnResult(YPayResult.Cancelled)

    private suspend fun collectEvents() {
        viewModel?.events?.collect {
            if (isFinished) return@collect
            when (it) {
                is ChromeTabActivityEvent.OpenRedirectApp -> if (!waitResultMark) openRedirectApp()
            }
        }
    }

    private suspend fun collectStates() {
        viewModel?.state?.collect {
            if (isFinished) return@collect
            when {
                it is ChromeTabActivityState.ReturnResult -> returnResult(it.result)
                // After a restore with the mark set, the wait-for-result screen wins over any
                // other state the view model reports.
                waitResultMark -> showWaitPaymentResultUi()
                it is ChromeTabActivityState.WaitPaymentResult -> showWaitPaymentResultUi()
                it is ChromeTabActivityState.WaitRedirectId -> showRedirectIdPollingUi()
                // Only records that the external app is about to open. The UI stays unchanged
                // until the next state.
                it is ChromeTabActivityState.WaitRedirectApp -> waitResultMark = true
            }
        }
    }

    private fun showWaitPaymentResultUi() {
        binding.run {
            ypayLoadingProgress.isVisible = true
            ypayClose.isVisible = true
            ypayLogo.isVisible = true

            with(ypayLoadingTitle) {
                isVisible = true
                text = getString(R.string.ypay_polling_order_status_title)
            }
            with(ypayLoadingSubtitle) {
                isVisible = true
                text = getString(R.string.ypay_polling_order_status_subtitle)
            }
            with(openBrowserButton) {
                // The button stays visible but in LOADING state while the order status is polled.
                isVisible = true
                state = state.copy(
                    titleText = getString(R.string.ypay_polling_order_status_button),
                    buttonState = MainButtonStateView.State.LOADING,
                )
            }
        }
    }

    private fun showRedirectIdPollingUi() = with(binding) {
        // Each `WaitRedirectId` emission starts its own delayed job in `lifecycleScope`. The job
        // is cancelled if the activity is destroyed within the 1000 ms.
        lifecycleScope.launch {
            // Show the polling UI only if the redirect id is not received quickly.
            delay(CREATE_REDIRECT_ID_UI_DELAY)
            ypayLoadingProgress.isVisible = true
            ypayClose.isVisible = true
            ypayLogo.isVisible = true

            with(ypayLoadingTitle) {
                isVisible = true
                text = getString(R.string.ypay_polling_redirect_id_title)
            }
            with(ypayLoadingSubtitle) {
                isVisible = true
                text = getString(R.string.ypay_polling_redirect_id_subtitle)
            }
            with(openBrowserButton) {
                // Unlike the wait screen, the button is ENABLED here, and a tap goes through
                // `handleOpenBrowserClick`.
                isVisible = true
                state = state.copy(
                    titleText = getString(R.string.ypay_polling_redirect_id_button),
                    buttonState = MainButtonStateView.State.ENABLED,
                )
            }
        }
    }

    private fun hideUi() {
        binding.run {
            ypayLoadingProgress.isVisible = false
            ypayClose.isVisible = false
            ypayLoadingTitle.isVisible = false
            ypayLoadingSubtitle.isVisible = false
            ypayLogo.isVisible = false
            openBrowserButton.isVisible = false
        }
    }

    private fun setupStatusBar() {
        window.statusBarColor = getColor(com.yandex.pay.core.design.R.color.ypay_surface_elevated_0)
        // Dark status-bar icons are used in light mode and light icons in dark mode, to contrast
        // with the surface color.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !resources.isDarkMode
    }

    private fun returnResult(result: Parcelable) {
        // The result always travels as a Parcelable under `result_key` with `RESULT_FIRST_USER`,
        // including for cancellations.
        setResult(Activity.RESULT_FIRST_USER, buildIntentWith(result))
        waitResultMark = false
        finish()
        isFinished = true
    }

    private fun openRedirectApp() {
        val paymentUrl = intent.getStringExtra("payment_url")
        val browserPackageName =
            intent.getStringExtra("browser_package_name")
        // A link is opened only when it is non-null and passes one of the two validators for the
        // current environment, checked in this order. Otherwise nothing is launched.
        when {
            paymentUrl != null &&
                PaymentUrlFactory.validateMobSdkApplink(paymentUrl, environment) -> {
                openLinkInChromeTabs(paymentUrl, browserPackageName)
            }
            paymentUrl != null &&
                PaymentUrlFactory.validateAmApplink(paymentUrl, environment) -> {
                openLinkInAccountManager(paymentUrl, browserPackageName)
            }
        }
    }

    private fun openLinkInChromeTabs(paymentUrl: String, browserPackageName: String?) {
        val intent = CustomTabsIntent.Builder().build()
        val customIntent = intent.intent.apply {
            putExtra(Intent.EXTRA_REFERRER, "android-app://$packageName".toUri())
            setPackage(browserPackageName)
        }
        // Notifies the view model before the browser activity starts.
        viewModel?.onChromeTabOpen()
        customIntent.data = paymentUrl.toUri()
        startActivity(customIntent, intent.startAnimationBundle)
    }

    private fun openLinkInAccountManager(paymentUrl: String, browserPackageName: String?) {
        val openLinkIntent = Intent(
            Intent.ACTION_VIEW,
            paymentUrl.toUri()
        ).apply {
            putExtra(Intent.EXTRA_REFERRER, "android-app://$packageName".toUri())
            setPackage(browserPackageName)
            // `CATEGORY_DEFAULT` lets the VIEW intent resolve to activities that declare the
            // default category.
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        viewModel?.onAccountManagerOpen()
        startActivity(openLinkIntent)
    }

    private fun handleCloseClick() {
        cancelPayment()
    }

    private fun handleOpenBrowserClick() {
        // Clearing the mark lets `collectStates` show states other than the wait screen again, and
        // lets the next `OpenRedirectApp` event reopen the link.
        waitResultMark = false
        viewModel?.goToPayment()
    }

    private companion object {

        /**
         * In milliseconds, used by `showRedirectIdPollingUi` before it reveals its UI.
         */
        const val CREATE_REDIRECT_ID_UI_DELAY = 1000L

        const val WAIT_RESULT_MARK_BUNDLE_KEY = "wait_result_mark"

        private fun resolveEnvironment(activity: ChromeTabPaymentActivity): Environment {
            val key = activity.intent.getStringExtra("env_key")
            return key.toEnvironment()
        }

        /**
         * The match is exact and case-sensitive. For example, "SANDBOX" maps to SANDBOX, while
         * "sandbox" or a missing extra falls through to DEV.
         */
        private fun String?.toEnvironment(): Environment {
            return when (this) {
                "PROD" -> Environment.PROD
                "SANDBOX" -> Environment.SANDBOX
                else -> Environment.DEV
            }
        }

        /**
         * Any exception while building the session component or the view model yields null.
         * `ViewModelLazy.value` reuses the instance held in the activity's `viewModelStore`, so a
         * recreated activity gets the same view model. The factory receives the intent extras as
         * default saved-state arguments.
         */
        private fun obtainViewModel(activity: ChromeTabPaymentActivity): ChromeTabActivityViewModel? {
            return runCatching {
                val facade = SdkComponentHolder.getInstance(activity)
                    .paymentSessionFacade

                val component = facade.sessionComponent(
                    activity.sessionKeyIntentParser.getSessionKey(),
                    activity.configDataIntentParser.getPayConfig(),
                    activity.configDataIntentParser.getInternalDependencies()
                )

                ViewModelLazy(
                    viewModelClass = ChromeTabActivityViewModel::class,
                    storeProducer = { activity.viewModelStore },
                    factoryProducer = {
                        ViewModelSavedStateFactory(
                            activity,
                            activity.intent.extras,
                        ) { savedStateHandle ->
                            component.chromeTabComponentFactory().create()
                                .chromeTabActivityViewModelFactory().create(savedStateHandle)
                        }
                    },
                    extrasProducer = { activity.defaultViewModelCreationExtras },
                ).value
            }.getOrNull()
        }
    }
}
