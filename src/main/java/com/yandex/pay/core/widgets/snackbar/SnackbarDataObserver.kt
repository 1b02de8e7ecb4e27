package com.yandex.pay.core.widgets.snackbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Pairs a permission flow with the events to show, so a collector can check whether showing is
 * allowed before it renders an event.
 */
public interface SnackbarDataObserver {
    /**
     * Возвращает видимость SnackbarView
     */
    public val isShowingAllowedFlow: StateFlow<Boolean>

    /**
     * Возвращает данные для отображения с дополнительной передачей информации о текущем состоянии SnackbarView
     */
    public val snackbarDataFlow: Flow<SnackbarEvent>
}
