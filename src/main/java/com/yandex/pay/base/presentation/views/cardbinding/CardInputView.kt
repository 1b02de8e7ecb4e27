/*
 * Combines a card number, expiry date and CVV input in one ConstraintLayout that switches between
 * an expanded and a collapsed constraint set with an animated transition. collapse and expand
 * track the expanded flag and call collapseLayout or expandLayout only when the state actually
 * changes. The NFC scan button's visibility follows both that flag and the availability last
 * passed to setNfcScanAvailable. Editor-action listeners on the three fields pass the keyboard's
 * Next action to caller callbacks, and setLocked sends one lock state to the container and every
 * child input.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import unnamed.CardDetails
import unnamed.CardInputBinding
import unnamed.LayoutIds
import unnamed.PanMode
import unnamed.animateLayout
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.setLocked
import unnamed.setThrottledClickListener
import com.yandex.pay.core.design.extensions.show

/**
 * CardInput allows to input card details - card number, expiration date and cvv.
 */
internal class CardInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view;
     * binding.root is the target of every constraint switch and animateLayout call.
     */
    private val binding = CardInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Remembers the last value from setNfcScanAvailable so expandLayout can show the button again
     * after collapseLayout hid it.
     */
    private var scanAvailable: Boolean = false
    /**
     * Starts true, so the first collapse call does the work and an early expand call does nothing.
     */
    private var expanded: Boolean = true

    /**
     * Both sets are prepared once at construction from LayoutIds resources and reused for every
     * switch.
     */
    private val expandedConstraints = ConstraintSet().apply { f(context, LayoutIds.cardInputExpanded) }
    private val collapsedConstraints = ConstraintSet().apply { f(context, LayoutIds.cardInputCollapsed) }

    /**
     * The system long animation time, converted to Long and used in both directions.
     */
    private val animationDuration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()

    val cardNumberInput: CardNumberInput = binding.cardNumberInput

    val cardExpirationDateInput: ExpirationDateInput = binding.expirationDateInput

    val cardCvvInput: CvvInput = binding.cvvInput

    init {
        // Stays hidden until setNfcScanAvailable reports availability while expanded.
        binding.nfcButton.isVisible = false
    }

    fun focusCvv() {
        cardCvvInput.focus()
    }

    fun expandLayout() {
        expandedConstraints.c(binding.root)
        // Shown again only if scanning was reported available; collapseLayout always hides it.
        binding.nfcButton.isVisible = scanAvailable
        binding.root.animateLayout(animationDuration)
    }

    fun focusExpirationDate() {
        cardExpirationDateInput.focus()
    }

    fun focusCardNumber() {
        cardNumberInput.focus()
    }

    fun setEditDoneActions(
        onCardEditDone: (() -> Unit)?,
        onExpirationDateEditDone: (() -> Unit)?,
        onCvvEditDone: (() -> Unit)?,
    ) {
        cardNumberInput.binding.cardDetailsField.setOnEditorActionListener(
            createEditorActionListener(onCardEditDone)
        )
        cardExpirationDateInput.binding.expirationDateField.setOnEditorActionListener(
            createEditorActionListener(onExpirationDateEditDone)
        )
        cardCvvInput.binding.cvvField.setOnEditorActionListener(
            createEditorActionListener(onCvvEditDone)
        )
    }

    fun collapse() {
        // This guard makes repeated calls harmless; collapseLayout itself neither checks nor
        // updates expanded.
        if (!expanded) return
        expanded = false
        collapseLayout()
    }

    fun expand() {
        if (expanded) return
        expanded = true
        expandLayout()
    }

    fun setCardDetails(details: CardDetails) {
        // Only the last four characters of the pan data are shown, e.g. 1234567812345678 becomes
        // 5678; a shorter value is shown whole.
        cardNumberInput.textFieldValueMasked = "%s".format(details.pan.data.takeLast(4))
        cardNumberInput.moveCursorToEnd()
        cardNumberInput.setCardBrandIcon(details.icon)
    }

    fun setPanMode(state: PanMode) {
        // In each mode exactly one of the editable field and the masked view is visible.
        when (state) {
            PanMode.REGULAR -> {
                cardNumberInput.binding.cardDetailsField.show()
                cardNumberInput.binding.cardNumberMaskedView.hide()
            }
            PanMode.MASKED -> {
                cardNumberInput.binding.cardDetailsField.hide()
                cardNumberInput.binding.cardNumberMaskedView.show()
            }
        }
    }

    fun setCommonEditDoneAction(commonAction: (() -> Unit)?) {
        // The same callback goes to all three fields, so Next on any of them triggers it.
        setEditDoneActions(
            onCardEditDone = commonAction,
            onExpirationDateEditDone = commonAction,
            onCvvEditDone = commonAction
        )
    }

    fun setNfcScanAvailable(
        isAvailable: Boolean,
        onScanAction: (() -> Unit)?
    ) {
        // Visible only when scanning is available and the view is expanded; if it is collapsed
        // now, expandLayout shows it later from scanAvailable.
        binding.nfcButton.also { nfcButton ->
            nfcButton.isVisible = isAvailable && expanded
            scanAvailable = isAvailable
            // A null onScanAction still installs a listener, which then does nothing on click.
            nfcButton.setThrottledClickListener(delay = 1000L) { onScanAction?.invoke() }
        }
    }

    /**
     * All four targets get the same state, so the container and inputs are locked or unlocked
     * together.
     */
    fun setLocked(isLocked: Boolean) {
        binding.cardBindingLayout.setLocked(isLocked)
        cardNumberInput.setLocked(isLocked)
        cardCvvInput.setLocked(isLocked)
        cardExpirationDateInput.setLocked(isLocked)
    }

    fun collapseLayout() {
        collapsedConstraints.c(binding.root)
        // Hidden whatever scanAvailable says while the layout is collapsed.
        binding.nfcButton.isVisible = false
        binding.root.animateLayout(animationDuration)
    }

    /**
     * Only IME_ACTION_NEXT runs the callback, but the listener returns true for every action, so
     * Done and other actions are also treated as handled and their default editor behaviour is
     * skipped.
     */
    fun createEditorActionListener(action: (() -> Unit)?) =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                action?.invoke()
            }
            true
        }

    /**
     * @param codeType string resource id of the security code label
     */
    internal fun setSecurityCodeType(
        @StringRes codeType: Int
    ) = cardCvvInput.setSecurityCodeType(codeType)

    companion object
}
