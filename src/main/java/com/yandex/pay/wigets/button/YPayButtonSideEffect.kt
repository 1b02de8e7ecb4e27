package com.yandex.pay.wigets.button

/**
 * One-time effects of the pay button's store; the button has none yet.
 */
internal sealed interface YPayButtonSideEffect
