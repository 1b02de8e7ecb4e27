/*
 * Holds one CVV field with a label, a hint shown while it is empty and an optional onError
 * callback. validate always clears the previous error first. It then reports blank input by
 * colouring the label and by passing a message to onError; clearError passes null so listeners can
 * hide the message.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.text.InputFilter
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import unnamed.CvvInputBinding
import unnamed.KeyboardUtils
import unnamed.R
import unnamed.ResourceColors
import unnamed.setLabelLocked
import com.yandex.pay.core.design.extensions.setLocked

/**
 * CvvInput allows to input CVV.
 */
internal class CvvInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = CvvInputBinding.inflate(LayoutInflater.from(context), this)

    private var textFieldValue: String
        get() = binding.cvvField.text.toString()
        set(value) {
            binding.cvvField.setText(value)
        }

    /**
     * Receives null when the error is cleared and the cvv_error string when validation fails; if
     * left null, errors show only through the label colour.
     */
    var onError: ((String?) -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // Set once here because the watcher only reacts to later changes.
        binding.cvvHint.isVisible = binding.cvvField.text.isEmpty()
        binding.cvvField.addTextChangedListener(CvvHintWatcher(binding))
    }

    fun focus() {
        binding.cvvField.run {
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    fun clearError() {
        binding.cvvLabel.setTextColor(
            ResourceColors.getColor(resources, R.color.label_default, context.theme)
        )
        onError?.invoke(null)
    }

    fun validate(): Boolean {
        // Because of this, an invalid call notifies onError twice: first with null, then with the
        // message.
        clearError()
        val isValid = textFieldValue.isNotBlank()
        if (!isValid) {
            binding.cvvLabel.setTextColor(
                ResourceColors.getColor(resources, R.color.label_error, context.theme)
            )
            onError?.invoke(resources.getString(R.string.cvv_error))
        }
        return isValid
    }

    /**
     * Limits the length to 4 symbols
     */
    fun applyLengthFilter() {
        // Assigning the array replaces any filters already on the field; with this one, a fifth
        // typed character is dropped.
        binding.cvvField.filters = arrayOf(InputFilter.LengthFilter(4))
    }

    fun setLocked(isLocked: Boolean) {
        binding.cvvLabel.setLabelLocked(isLocked)
        binding.cvvField.setLocked(isLocked)
    }

    /**
     * @param codeType string resource id of the security code label
     */
    fun setSecurityCodeType(
        @StringRes codeType: Int
    ) { binding.cvvLabel.text = resources.getString(codeType) }

    /**
     * Sets text to field if it doesn't match current input
     */
    internal fun setTextIfNew(text: String) {
        // The comparison is exact, so equal text skips setText and the hint watcher does not run
        // again.
        if (binding.cvvField.text.toString() != text) binding.cvvField.setText(text)
    }

    private class CvvHintWatcher(private val binding: CvvInputBinding) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The hint is visible for null or empty text, because != false is true for both null
            // and true.
            binding.cvvHint.isVisible = editable?.isEmpty() != false
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, end: Int, count: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, start: Int, end: Int, count: Int) = Unit
    }

    companion object
}
