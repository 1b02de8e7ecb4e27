/*
 * Bottom bar with a main button, legal text with tappable links, and two alternating plus panels
 * for points and trial. renderState is the entry point: it rebuilds the legal text, disables input
 * while the status is LOADING, and animates one panel in or out. Link taps reach onLicenseClick
 * through AnnotationClickSpan or UrlClickSpan, which hold this view. Main button taps first report
 * the trial panel's state, then call onMainButtonClick.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.text.Annotation
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.core.widgets.view.PlusViewState
import com.yandex.pay.core.widgets.view.ShadowFrameLayout
import unnamed.ButtonBottomBarWithAgreementBinding
import unnamed.R
import com.yandex.pay.core.design.animations.animateHeight
import unnamed.debouncedClick
import unnamed.ensureType
import unnamed.fadeIn
import unnamed.fadeOut

internal class ButtonBottomBarWithAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ShadowFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ButtonBottomBarWithAgreementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Target heights for the expand animations, read from resources once, on first use.
     */
    private val plusViewHeight by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ypay_bottom_shadow_view_height)
    }
    private val plusTrialViewHeight by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ypay_plus_trial_view_height)
    }

    /**
     * The click spans read this at tap time with the resolved url; while it is null, taps do
     * nothing.
     */
    var onLicenseClick: ((licenseUrl: String) -> Unit)? = null

    var onMainButtonClick: (() -> Unit)? = null

    var mainButtonState: MainButtonState
        get() = binding.ypayButton.state
        set(value) { binding.ypayButton.state = value }

    /**
     * Gets the trial panel's state on each main button tap, or null when that panel is GONE.
     */
    var onPlusTrialViewChange: ((pointsState: MainButtonState?) -> Unit)? = null

    var onPlusPointsViewClick: (() -> Unit)? = null

    init {
        // debouncedClick with duration 800 filters repeated taps; the trial callback always runs
        // before the main one, so it can record the trial choice first.
        binding.ypayButton.debouncedClick(duration = 800) {
            if (binding.ypayPlusTrialView.visibility == View.GONE) {
                onPlusTrialViewChange?.invoke(null)
            } else {
                onPlusTrialViewChange?.invoke(binding.ypayPlusTrialView.state)
            }
            onMainButtonClick?.invoke()
        }
        binding.ypayPlusView.setOnClickListener {
            onPlusPointsViewClick?.invoke()
        }
        binding.ypayPlusTrialView.setOnClickListener {
            onPlusPointsViewClick?.invoke()
        }
        binding.ypayButton.ensureType(Button::class.java)
    }

    private fun applyAnnotationClicks(legalText: CharSequence): CharSequence {
        // The copy is spannable, so click spans can be added while the Annotation spans stay in
        // place.
        val spannedString = SpannedString(legalText)
        val sp = SpannableString(spannedString).apply {
            val annotations = spannedString.getSpans(0, spannedString.length, Annotation::class.java)
            // Each click span covers its annotation's exact range, e.g. an annotation over
            // characters 10 to 25 gets a click span over 10 to 25.
            annotations?.forEach { annotation ->
                setClickSpan(
                    spannable = this,
                    spanStart = spannedString.getSpanStart(annotation),
                    spanEnd = spannedString.getSpanEnd(annotation),
                    clickableSpan = AnnotationClickSpan(
                        annotation = annotation,
                        view = this@ButtonBottomBarWithAgreementView,
                    ),
                )
            }
        }
        return sp
    }

    private fun applyUrlClicks(legalText: CharSequence): CharSequence {
        // Only the plain characters of the parsed HTML are kept; the URLSpan ranges are copied
        // onto that copy, and the indices line up because toString keeps the same characters.
        val htmlString = Html.fromHtml(legalText.toString(), Html.FROM_HTML_MODE_COMPACT)
        val sp1 = SpannableString(htmlString.toString())
        val spans = htmlString.getSpans(0, htmlString.length, URLSpan::class.java)
        spans.forEach { urlSpan ->
            setClickSpan(
                spannable = sp1,
                spanStart = htmlString.getSpanStart(urlSpan),
                spanEnd = htmlString.getSpanEnd(urlSpan),
                clickableSpan = UrlClickSpan(
                    view = this@ButtonBottomBarWithAgreementView,
                    span = urlSpan,
                ),
            )
        }
        return sp1
    }

    private fun buildLegalText(legalText: LegalText) = when (legalText) {
        is LegalText.AnnotationLegalText -> applyAnnotationClicks(legalText.legalText)
        is LegalText.UrlSpanLegalText -> applyUrlClicks(legalText.legalText)
    }

    private fun collapsePlusViews() {
        // Both panels animate to height 0 with duration 200; their alpha is left unchanged.
        binding.ypayPlusView.animateHeight(0, 200)
        binding.ypayPlusTrialView.animateHeight(0, 200)
    }

    /**
     * Shows the points panel: the trial panel fades out and collapses while the points panel fades
     * in and grows to plusViewHeight.
     */
    private fun expandPlusViews() {
        binding.ypayPlusTrialView.fadeOut(200, 0)
        binding.ypayPlusTrialView.animateHeight(0, 200)
        binding.ypayPlusView.fadeIn(200)
        binding.ypayPlusView.animateHeight(plusViewHeight, 200)
    }

    private fun setClickSpan(spannable: SpannableString, spanStart: Int, spanEnd: Int, clickableSpan: ClickableSpan) {
        spannable.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Mirror of expandPlusViews: the points panel hides and the trial panel grows to
     * plusTrialViewHeight.
     */
    private fun switchToTrialView() {
        binding.ypayPlusView.fadeOut(200, 0)
        binding.ypayPlusView.animateHeight(0, 200)
        binding.ypayPlusTrialView.fadeIn(200)
        binding.ypayPlusTrialView.animateHeight(plusTrialViewHeight, 200)
    }

    private fun setLegalText(legalText: LegalText) = with(binding.legalText) {
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
        text = buildLegalText(legalText)
    }

    data class State(
        val legalText: LegalText,
        val showPlusView: Boolean,
        val mainButtonState: MainButtonState.Status,
        val plusViewState: PlusViewState,
        val trialEditable: Boolean,
    )

    sealed interface LegalText {
        data class AnnotationLegalText(val legalText: CharSequence) : LegalText
        data class UrlSpanLegalText(val legalText: CharSequence) : LegalText
    }

    fun renderState(bottomBarState: State): Unit = with(binding) {
        setLegalText(bottomBarState.legalText)
        // While the status is LOADING, the legal text and both panels are disabled; any other
        // status enables them again.
        val isLoading = bottomBarState.mainButtonState == MainButtonState.Status.LOADING
        legalText.isEnabled = !isLoading
        ypayPlusView.isEnabled = !isLoading
        ypayPlusTrialView.isEnabled = !isLoading
        // Only the status of the current button state is replaced; fields set through
        // mainButtonState are kept.
        ypayButton.state.copy(state = bottomBarState.mainButtonState).also(ypayButton::setState)
        // trialEditable takes precedence: when true, showPlusView is ignored and the trial panel
        // shows only the points from plusViewState.
        if (bottomBarState.trialEditable) {
            switchToTrialView()
            ypayPlusTrialView.setPoints(bottomBarState.plusViewState.points)
        } else {
            if (bottomBarState.showPlusView) {
                expandPlusViews()
                ypayPlusView.state = bottomBarState.plusViewState
            } else if (!bottomBarState.showPlusView) {
                collapsePlusViews()
            }
        }
    }
}
