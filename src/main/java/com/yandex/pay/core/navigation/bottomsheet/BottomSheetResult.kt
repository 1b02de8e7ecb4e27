package com.yandex.pay.core.navigation.bottomsheet

import android.os.Parcelable

/**
 * A result that a bottom sheet screen dispatches to the screen that opened it.
 */
public interface BottomSheetResult : Parcelable
