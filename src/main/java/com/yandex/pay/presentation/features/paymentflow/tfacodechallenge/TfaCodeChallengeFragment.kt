/*
 * Renders the two-factor code challenge screen of the payment flow and sends user input to its
 * view model. Back and main button clicks, code edits, retry clicks and the end of the error shake
 * each call a view model method, and the view model answers with view states passed to render and
 * side effects passed to handleSideEffect. Rendering is incremental: the last rendered state is
 * kept, and each of its four parts (code input, retry, user number, main button) is redrawn only
 * when it differs. The view model comes from a factory that gets a feature component held on the
 * payment flow graph's back stack entry.
 */
package com.yandex.pay.presentation.features.paymentflow.tfacodechallenge

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.annotation.ColorRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.YpayFragmentTfaCodeChallengeBinding
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.CodeInputState
import unnamed.DependencyLookup
import unnamed.KeyboardHelper
import unnamed.MainButtonState
import unnamed.ParentComponentProvider
import unnamed.RetryState
import unnamed.SavedStateHandleViewModelFactory
import unnamed.TfaCodeChallengeSideEffect
import unnamed.TfaCodeChallengeViewState
import unnamed.ViewModelInitializer
import unnamed.fragmentStateHolder
import unnamed.setVisible
import com.yandex.pay.core.mvi.viewmodel.viewBinding

/**
 * The type arguments bind the base fragment's render and handleSideEffect to this feature's state
 * and side effect types.
 */
internal class TfaCodeChallengeFragment :
    BaseFragment<TfaCodeChallengeViewState, TfaCodeChallengeSideEffect>(
        layout = R.layout.ypay_fragment_tfa_code_challenge
    ) {

    /**
     * The factory producer runs on first access to viewModel and calls findNavController, so that
     * access needs the fragment inside a nav host whose back stack holds the payment flow graph;
     * getBackStackEntry throws otherwise. The component's initializer then decides whether the
     * view model is built plainly or with the SavedStateHandle that the factory provides.
     */
    override val viewModel: TfaCodeChallengeViewModel by viewModels(
        factoryProducer = {
            // The feature component is kept on the payment flow graph's back stack entry.
            val featureComponent by findNavController().getBackStackEntry(
                R.id.ypay_payment_flow_graph
            ).fragmentStateHolder {
                // The component is built from the parent component that DependencyLookup resolves
                // for this fragment.
                DependencyLookup.lookup(ParentComponentProvider::class.java, this)
                    .getParentComponent()
                    .tfaCodeChallengeFeatureComponentFactory()
                    .create()
            }
            val initializer = featureComponent.savedStateViewModelInitializer
            SavedStateHandleViewModelFactory(
                this,
                this.arguments,
                findNavController().A()?.h(),
            ) { savedStateHandle ->
                when (initializer) {
                    is ViewModelInitializer.Plain -> initializer.create()
                    is ViewModelInitializer.WithHandle -> initializer.createWithHandle(savedStateHandle)
                }
            }
        }
    )

    /**
     * Bound to the current view, so it may only be read between view creation and view
     * destruction.
     */
    private val binding by viewBinding(YpayFragmentTfaCodeChallengeBinding::bind)

    /**
     * Last rendered state; null until the first render into the current view.
     */
    private var viewState: TfaCodeChallengeViewState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared before super.onViewCreated, so any render that reaches the new view draws every
        // part in full instead of diffing against a state drawn into an earlier, destroyed view.
        viewState = null
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached to the freshly inflated views; each view recreation repeats this.
        initViews()
    }

    private fun initViews() {
        setBackClickListener()
        setupRetryViews()
        setupCodeInput()
        setupMainButton()
    }

    private fun setBackClickListener() {
        binding.backButton.setOnClickListener {
            viewModel.onBackClick()
        }
    }

    private fun setupCodeInput() {
        binding.ypayShimmerCodeInput.setShimmer(createShimmerDrawable())
        binding.ypayCodeChallengeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Sends the whole current text on every edit. This includes the empty text left by
            // clearCodeInput, so the view model sees "" after asking for a clear.
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.onCodeChanged((it.toString())) }
            }
        })
    }

    private fun setupRetryViews() {
        binding.retryButton.setOnClickListener {
            viewModel.onRetryClick()
        }
        binding.ypayShimmerRetryView.setShimmer(createShimmerDrawable())
    }

    private fun setupMainButton() {
        // The main button leads to the same view model call as the back button.
        binding.ypayMainButton.setOnClickListener { viewModel.onBackClick() }
    }

    override fun render(state: TfaCodeChallengeViewState) {
        super.render(state)
        // Only the parts that differ from the previously rendered state are updated.
        if (viewState == null) {
            // First render into this view: all four parts are drawn, whatever their values.
            renderCodeInputState(state.codeInputState)
            renderRetryState(state.retryState)
            renderUserNumber(state.userNumber)
            renderMainButtonState(state.mainButtonState)
        } else {
            // Parts are compared with equals. For example, if only retryState changes from Loading
            // to Attempts(2), only renderRetryState runs, and the code input keeps its focus and
            // keyboard.
            if (state.codeInputState != viewState?.codeInputState) {
                renderCodeInputState(state.codeInputState)
            }
            if (state.retryState != viewState?.retryState) {
                renderRetryState(state.retryState)
            }
            if (state.userNumber != viewState?.userNumber) {
                renderUserNumber(state.userNumber)
            }
            if (state.mainButtonState != viewState?.mainButtonState) {
                renderMainButtonState(state.mainButtonState)
            }
        }
        // Stored only after drawing, so the next call compares against what is actually on screen.
        viewState = state
    }

    private fun renderCodeInputState(codeInputState: CodeInputState) {
        when (codeInputState) {
            // Undoes LOADING, ERROR and SUCCESS: focus is enabled again before requestFocus and
            // the keyboard, and the text colour goes back from error or success to primary.
            CodeInputState.NORMAL -> {
                binding.ypayShimmerCodeInput.stopAndHide()
                binding.ypayCodeChallengeInput.isFocusable = true
                binding.ypayCodeChallengeInput.isFocusableInTouchMode = true
                binding.ypayCodeChallengeInput.isCursorVisible = true
                binding.ypayCodeChallengeInput.requestFocus()
                KeyboardHelper.showKeyboard(binding.ypayCodeChallengeInput)
                binding.ypayCodeChallengeInput.setTextColor(getColor(R.color.ypay_text_primary))
            }

            // The keyboard is hidden and the input made unfocusable, so the code cannot be edited
            // while it is being checked; the text colour is left unchanged.
            CodeInputState.LOADING -> {
                KeyboardHelper.hideKeyboard(binding.ypayCodeChallengeInput)
                binding.ypayCodeChallengeInput.apply {
                    clearFocus()
                    isCursorVisible = false
                    isFocusable = false
                }
                binding.ypayShimmerCodeInput.c()
                binding.ypayShimmerCodeInput.setVisible(true)
            }

            // Shows the code in error colour and shakes it. The view model learns when the shake
            // is over through onErrorAnimationEnd.
            CodeInputState.ERROR -> {
                binding.ypayShimmerCodeInput.stopAndHide()
                KeyboardHelper.hideKeyboard(binding.ypayCodeChallengeInput)
                binding.ypayCodeChallengeInput.apply {
                    clearFocus()
                    isCursorVisible = false
                    isFocusable = false
                    setTextColor(getColor(R.color.ypay_text_error))
                    startAnimation(createShakeAnimation())
                    // The listener goes on the animation just started, read back through the
                    // view's animation property, which startAnimation has set.
                    animation.setAnimationListener(createAnimationListener())
                }
            }

            CodeInputState.SUCCESS -> {
                binding.ypayShimmerCodeInput.stopAndHide()
                KeyboardHelper.hideKeyboard(binding.ypayCodeChallengeInput)
                binding.ypayCodeChallengeInput.apply {
                    clearFocus()
                    isCursorVisible = false
                    isFocusable = false
                    setTextColor(getColor(R.color.ypay_text_success))
                }
            }
        }
    }

    /**
     * Hides the layout first, then calls d() on it; used by every state that should show no
     * shimmer.
     */
    private fun ShimmerFrameLayout.stopAndHide() {
        setVisible(false)
        d()
    }

    /**
     * Moves the view up to 10 px horizontally. CycleInterpolator(3f) maps progress to a sine of
     * three full cycles, so over 300 ms the offset swings between +10 and -10 px three times,
     * about 100 ms per swing.
     */
    private fun createShakeAnimation(): Animation {
        return TranslateAnimation(0f, 10f, 0f, 0f).apply {
            duration = 300
            interpolator = CycleInterpolator(3f)
        }
    }

    private fun createAnimationListener(): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                viewModel.onErrorAnimationEnd()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        }
    }

    /**
     * HIDDEN uses GONE, so the button also takes no layout space.
     */
    private fun renderMainButtonState(mainButtonState: MainButtonState) {
        when (mainButtonState) {
            MainButtonState.HIDDEN -> {
                binding.ypayMainButton.visibility = View.GONE
            }
            MainButtonState.RETURN -> {
                binding.ypayMainButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Available is the only branch that makes the retry button clickable and shows the icon.
     * Hidden leaves clickability as it was, and Loading leaves the text and icon as they were and
     * only shows the shimmer over them.
     */
    private fun renderRetryState(retryState: RetryState) {
        when (retryState) {
            is RetryState.Hidden -> {
                binding.ypayShimmerRetryView.stopAndHide()
                binding.ypayRetryTextView.setVisible(false)
                binding.ypayRetryIcon.setVisible(false)
            }

            is RetryState.Loading -> {
                binding.retryButton.isClickable = false
                binding.ypayShimmerRetryView.c()
                binding.ypayShimmerRetryView.setVisible(true)
            }

            is RetryState.Attempts -> {
                binding.ypayShimmerRetryView.stopAndHide()
                // The count picks the plural form and also fills the placeholder; for example, 2
                // selects the form for two and shows the number 2.
                binding.ypayRetryTextView.text = resources.getQuantityString(
                    R.plurals.ypay_tfa_attempts_left,
                    retryState.count,
                    retryState.count,
                )
                binding.ypayRetryTextView.setTextColor(getColor(R.color.ypay_text_secondary))
                binding.retryButton.isClickable = false
                binding.ypayRetryTextView.setVisible(true)
                binding.ypayRetryIcon.setVisible(false)
            }

            is RetryState.Available -> {
                binding.ypayShimmerRetryView.stopAndHide()
                binding.ypayRetryTextView.text = getString(R.string.ypay_tfa_resend_code)
                binding.ypayRetryTextView.setTextColor(getColor(R.color.ypay_text_primary))
                binding.retryButton.isClickable = true
                binding.ypayRetryTextView.setVisible(true)
                binding.ypayRetryIcon.setVisible(true)
            }

            is RetryState.Unavailable -> {
                binding.ypayShimmerRetryView.stopAndHide()
                binding.ypayRetryTextView.text = getString(R.string.ypay_tfa_resend_unavailable)
                binding.ypayRetryTextView.setTextColor(getColor(R.color.ypay_text_primary))
                binding.retryButton.isClickable = false
                binding.ypayRetryTextView.setVisible(true)
                binding.ypayRetryIcon.setVisible(false)
            }

            is RetryState.Error -> {
                binding.ypayShimmerRetryView.stopAndHide()
                binding.ypayRetryTextView.text = getString(R.string.ypay_tfa_resend_error)
                binding.ypayRetryTextView.setTextColor(getColor(R.color.ypay_text_error))
                binding.retryButton.isClickable = false
                binding.ypayRetryTextView.setVisible(true)
                binding.ypayRetryIcon.setVisible(false)
            }
        }
    }

    private fun renderUserNumber(userNumber: String?) {
        // Blank values count as missing: null, "" or "   " all give the generic message without a
        // number.
        binding.userNumberTextView.text = if (!userNumber.isNullOrBlank()) {
            getString(R.string.ypay_tfa_code_sent_to, userNumber)
        } else {
            getString(R.string.ypay_tfa_code_sent)
        }
    }

    private fun clearCodeInput() {
        // Clearing the Editable fires the TextWatcher set up in setupCodeInput.
        binding.ypayCodeChallengeInput.text.clear()
    }

    @SuppressLint("ResourceType")
    private fun getColor(@ColorRes colorRes: Int): Int {
        // The theme is null once the fragment has no context; the colour is then resolved without
        // theme attributes.
        return resources.getColor(colorRes, context?.theme)
    }

    /**
     * Builds a new Shimmer on each call, so each shimmer layout gets its own instance, with
     * colours resolved from resources at setup time.
     */
    private fun createShimmerDrawable(): Shimmer {
        return Shimmer.ColorHighlightBuilder()
            .t(0f)
            .j(1000)
            .x(getColor(R.color.ypay_shimmer_base))
            .f(0f)
            .i(1f)
            .y(getColor(R.color.ypay_shimmer_highlight))
            .build()
    }

    override fun handleSideEffect(sideEffect: TfaCodeChallengeSideEffect) {
        // The base handling runs first; ClearCodeInput then empties the code field.
        super.handleSideEffect(sideEffect)
        when (sideEffect) {
            is TfaCodeChallengeSideEffect.ClearCodeInput -> clearCodeInput()
        }
    }

    companion object
}
