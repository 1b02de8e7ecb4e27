/*
 * Wraps an editable card-number field and a separate masked view in a vertical LinearLayout, with
 * a hint shown only while the editable field is empty. CardInputView chooses which of the two
 * views is visible and writes the masked text. This class checks for non-blank input, colours the
 * label, sets the brand icon on both views and applies the lock state.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import unnamed.CardNumberInputBinding
import unnamed.KeyboardUtils
import unnamed.R
import unnamed.ResourceColors
import unnamed.setLabelLocked
import com.yandex.pay.core.design.extensions.setLocked

/**
 * CardNumberInput allows to input card number.
 */
internal class CardNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = CardNumberInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Raw field text with spaces kept; validate reads it, and nothing outside this class can write
     * it.
     */
    private var textFieldValue: String
        get() = binding.cardDetailsField.text.toString()
        set(value) {
            binding.cardDetailsField.setText(value)
        }

    /**
     * Masked pan field value.
     *
     * The getter returns only the digits of the field.
     * The setter sets the value directly to [binding.cardNumberMaskedView] without any additional masking.
     */
    var textFieldValueMasked: String
        get() = binding.cardNumberMaskedView.text?.filter { it.isDigit() }?.toString() ?: ""
        set(value) {
            binding.cardNumberMaskedView.setText(value)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // The initial hint state is set here because the watcher only reacts to later text
        // changes.
        binding.cardNumberHint.isVisible = binding.cardDetailsField.text.isEmpty()
        binding.cardDetailsField.addTextChangedListener(CardNumberHintWatcher(binding))
    }

    /**
     * Requests focus; the keyboard is shown only when showKeyboard is true.
     */
    fun focus(showKeyboard: Boolean = true) {
        binding.cardDetailsField.run {
            requestFocus()
            if (showKeyboard) {
                // Passing false moves focus without opening the keyboard.
                KeyboardUtils.showKeyboard(this)
            }
        }
    }

    fun resetLabelColor() {
        binding.cardNumberLabel.setTextColor(
            ResourceColors.getColor(resources, R.color.label_default, context.theme)
        )
    }

    fun moveCursorToEnd() {
        // With null text the selection is left alone; otherwise the cursor is placed after the
        // last character.
        binding.cardDetailsField.text?.let {
            binding.cardDetailsField.setSelection(it.length)
        }
    }

    fun validate(): Boolean {
        // The label is reset first so an earlier error colour is cleared when the value is now
        // valid.
        resetLabelColor()
        // Whitespace-only input, such as three spaces, counts as invalid.
        val isValid = textFieldValue.isNotBlank()
        if (!isValid) {
            binding.cardNumberLabel.setTextColor(
                ResourceColors.getColor(resources, R.color.label_error, context.theme)
            )
        }
        return isValid
    }

    fun setCardBrandIcon(@DrawableRes image: Int) {
        // The icon goes on both views so it stays the same when the pan mode switches; 0 clears
        // the other three drawable positions.
        binding.cardDetailsField.setCompoundDrawablesRelativeWithIntrinsicBounds(
            image, 0, 0, 0
        )
        binding.cardNumberMaskedView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            image, 0, 0, 0
        )
    }

    /**
     * Sets number to field if it doesn't match current input (spaces are ignored)
     */
    internal fun setCardNumberIfNew(text: String) {
        val sourceText = binding.cardDetailsField.text.toString()
        // Spaces are removed only from the current text, e.g. a field holding 4111 1111 matches
        // 41111111, so setText is skipped and the text watchers do not run again.
        val currentText = sourceText.replace(" ", "")
        if (currentText != text) binding.cardDetailsField.setText(text)
    }

    fun setLocked(isLocked: Boolean) {
        binding.cardNumberLabel.setLabelLocked(isLocked)
        binding.cardDetailsField.setLocked(isLocked)
        binding.cardNumberMaskedView.setLocked(isLocked)
    }

    private class CardNumberHintWatcher(private val binding: CardNumberInputBinding) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The hint is visible for null or empty text, because != false is true for both null
            // and true.
            binding.cardNumberHint.isVisible = editable?.isEmpty() != false
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, end: Int, count: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, start: Int, end: Int, count: Int) = Unit
    }
}
