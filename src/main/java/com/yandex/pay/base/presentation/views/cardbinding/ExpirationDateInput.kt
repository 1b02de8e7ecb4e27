/*
 * Provides the expiry-date field with its label and a hint shown while the field is empty.
 * applyFilters limits input to digits and four characters, and validate only checks for non-blank
 * text before colouring the label. setTextIfNew lets the caller push a value without rewriting an
 * identical one.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import java.util.Locale
import unnamed.ExpirationDateInputBinding
import unnamed.KeyboardUtils
import unnamed.R
import unnamed.ResourceColors
import unnamed.setLabelLocked
import com.yandex.pay.core.design.extensions.setLocked

/**
 * ExpirationDateInput allows to input expiration date.
 */
internal class ExpirationDateInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = ExpirationDateInputBinding.inflate(LayoutInflater.from(context), this)

    private var textFieldValue: String
        get() = binding.expirationDateField.text?.toString() ?: ""
        set(value) {
            binding.expirationDateField.setText(value)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // Set once here because the watcher only reacts to later changes.
        binding.expirationHint.isVisible = binding.expirationDateField.text.isEmpty()
        binding.expirationDateField.addTextChangedListener(ExpirationDateHintWatcher(binding))
    }

    fun focus() {
        binding.expirationDateField.run {
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    fun resetLabelColor() {
        binding.expirationDateLabel.setTextColor(
            ResourceColors.getColor(resources, R.color.label_default, context.theme)
        )
    }

    fun applyFilters() {
        val filters = mutableListOf<InputFilter>()
        // The locale-aware DigitsKeyListener.getInstance(Locale) exists only from API 26 (O);
        // older devices use the plain constructor, which accepts unsigned digits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            filters.add(DigitsKeyListener.getInstance(Locale.getDefault()))
        } else {
            filters.add(DigitsKeyListener())
        }
        // Four characters fit a value like 1225, and the digits filter runs first, so no separator
        // can be typed.
        filters.add(InputFilter.LengthFilter(4))
        // This replaces the whole filter array, so calling it again still leaves only these two
        // filters.
        binding.expirationDateField.filters = filters.toTypedArray()
    }

    fun validate(): Boolean {
        // The label is reset first so an earlier error colour is cleared when the value is now
        // valid.
        resetLabelColor()
        val isValid = textFieldValue.isNotBlank()
        if (!isValid) {
            binding.expirationDateLabel.setTextColor(
                ResourceColors.getColor(resources, R.color.label_error, context.theme)
            )
        }
        return isValid
    }

    fun setLocked(isLocked: Boolean) {
        binding.expirationDateLabel.setLabelLocked(isLocked)
        binding.expirationDateField.setLocked(isLocked)
    }

    /**
     * Sets text to field if it doesn't match current input
     */
    internal fun setTextIfNew(text: String) {
        // The comparison is exact, so equal text skips setText and the hint watcher does not run
        // again.
        if (binding.expirationDateField.text.toString() != text) binding.expirationDateField.setText(text)
    }

    private class ExpirationDateHintWatcher(private val binding: ExpirationDateInputBinding) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The hint is visible for null or empty text, because != false is true for both null
            // and true.
            binding.expirationHint.isVisible = editable?.isEmpty() != false
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, end: Int, count: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, start: Int, end: Int, count: Int) = Unit
    }

    companion object
}
