/*
 * Base bottom sheet for the widget info dialogs: it shows a list of widget items, a bottom bar
 * with a main button, a link text and an error view. Every exit goes through finishFlow: back,
 * cancel, the main button, and close from the adapter or the error view. finishFlow reports the
 * reason to the view model, dismisses the sheet and finishes the host activity. Taps on the link
 * go to the view model, which answers with an OpenLink effect that sideEffect turns into a browser
 * launch. Subclasses supply the view model and call setupContent to switch between the content and
 * the error view.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.mvi.BaseBottomSheetDialogFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.databinding.YpayDialogWidgetsContentBinding
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogAdapter
import com.yandex.pay.widgets.info.internal.presentation.utils.getAnnotatedText
import java.math.BigDecimal

internal abstract class BaseWidgetsDialogFragment<TState: Any>: BaseBottomSheetDialogFragment<TState, WidgetDialogEffect>(R.layout.ypay_dialog_widgets_content) {

    abstract override val viewModel: BaseWidgetsDialogViewModel<TState>
    val binding by viewBinding<YpayDialogWidgetsContentBinding>(YpayDialogWidgetsContentBinding::bind)
    /**
     * The adapter is built with the fragment, before any view exists. Its close callback is safe
     * this early because finishFlow only reaches the view model and activity when it is invoked.
     */
    val adapter = WidgetsDialogAdapter { finishFlow(METRICA_HIDDEN_REASON_CLOSE) }
    /**
     * Read once, on first access, from the "ypay_amount" argument. A missing argument, or one that
     * is not a BigDecimal, yields zero. API 33+ uses the typed getSerializable; older versions use
     * the deprecated untyped one with a safe cast.
     */
    val amount: BigDecimal by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(
                "ypay_amount",
                BigDecimal::class.java
            ) ?: BigDecimal(0.0)
        } else {
            @Suppress("DEPRECATION")
            (arguments?.getSerializable("ypay_amount") as? BigDecimal) ?: BigDecimal(0.0)
        }
    }

    /**
     * Starts as false, so a first setupContent(false) call returns early and leaves the views as
     * inflated.
     */
    private var isErrorState: Boolean = false

    /**
     * The hidden reason is reported before dismissing. Finishing the activity closes the whole
     * screen, not just the sheet.
     */
    private fun finishFlow(hiddenReason: String) {
        viewModel.onPopupHidden(hiddenReason)
        dismiss()
        requireActivity().finish()
    }

    private fun launchBrowser(url: String) {
        // Any exception from starting the activity is swallowed, for example when no app can
        // handle the URL, so the tap simply does nothing.
        runCatching {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(this)
            }
        }
    }

    private fun updateMoreInfoText() {
        binding.ypayLinkText.apply {
            // Without a movement method, clickable spans in the TextView would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = getAnnotatedText(
                getText(R.string.ypay_dialog_widget_doc_reference),
                ResourcesCompat.getColor(resources, com.yandex.pay.core.design.R.color.ypay_text_link_normal, requireContext().theme),
            ) {
                // This only asks the view model; the link itself arrives later as an OpenLink side
                // effect.
                viewModel.onRequestOpenDetailsLink()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so it is removed with the fragment.
        // Back presses close the flow with the "back" reason.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            finishFlow(METRICA_HIDDEN_REASON_BACK)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Any cancel of the dialog is reported with the "swipe" reason.
        finishFlow(METRICA_HIDDEN_REASON_SWIPE)
    }

    fun setupContent(isError: Boolean) {
        // Repeated calls with the same value are ignored, so views and height change only on a
        // real switch.
        if (isErrorState == isError) return

        if (isError) {
            binding.ypayContentItems.hide()
            binding.ypayBottomBar.hide()
            binding.ypayErrorView.root.show()
        } else {
            binding.ypayContentItems.show()
            binding.ypayBottomBar.show()
            binding.ypayErrorView.root.hide()
        }
        // The error view takes the full height, while the normal content wraps.
        setupFullScreen(isError)
        isErrorState = isError
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ypayContentItems.adapter = adapter

        binding.ypayMainButton.setOnClickListener { finishFlow(METRICA_HIDDEN_REASON_BUTTON) }

        (dialog as BottomSheetDialog?)?.behavior?.apply {
            // The sheet opens fully expanded. With skipCollapsed, dragging down hides it instead
            // of stopping at a collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        binding.ypayErrorView.ypayRetryButton.setOnClickListener { viewModel.onRetry() }
        binding.ypayErrorView.ypayExit.setOnClickListener { finishFlow(METRICA_HIDDEN_REASON_CLOSE) }

        updateMoreInfoText()

        // Reported on each view creation, after all listeners are in place.
        viewModel.onPopupShown()
    }

    override fun sideEffect(sideEffect: WidgetDialogEffect) {
        super.sideEffect(sideEffect)
        // OpenLink is the only effect, so this when covers the whole sealed interface.
        when (sideEffect) {
            is WidgetDialogEffect.OpenLink -> launchBrowser(sideEffect.link)
        }
    }

    fun animateAppearance() {
        // Fades the root in over 1500 ms after a 1500 ms offset. fillAfter keeps it opaque after
        // the end.
        AlphaAnimation(0F, 1F).apply {
            duration = APPEARANCE_ANIMATION_DURATION
            startOffset = APPEARANCE_ANIMATION_START_OFFSET
            fillAfter = true
        }.also(binding.root::startAnimation)
    }

    fun stopAnimationAppearance() {
        // Removing the animation also drops its alpha transform, so the root is drawn fully
        // opaque.
        binding.root.clearAnimation()
    }

    /**
     * Resizes the root's parent, the sheet container, only when it is a FrameLayout; otherwise
     * nothing changes.
     */
    fun setupFullScreen(isFullScreen: Boolean) {
        (binding.root.parent as? FrameLayout)?.apply {
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = if (isFullScreen) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * The hidden reasons are the strings sent with the popup-hidden event. Animation times are in
     * milliseconds.
     */
    private companion object {
        const val APPEARANCE_ANIMATION_START_OFFSET = 1500L
        const val APPEARANCE_ANIMATION_DURATION = 1500L
        const val METRICA_HIDDEN_REASON_SWIPE = "swipe"
        const val METRICA_HIDDEN_REASON_BACK = "back"
        const val METRICA_HIDDEN_REASON_CLOSE = "close"
        const val METRICA_HIDDEN_REASON_BUTTON = "button"
    }
}
