/*
 * Declares an activity-scoped Dagger subcomponent that supplies the factories for the cashback and
 * split dialog view models; a parent builds it through the Factory, whose create takes no
 * arguments.
 */
package com.yandex.pay.widgets.info.internal.di.dialogs

import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogViewModel
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogViewModel
import dagger.Subcomponent

@ActivityScope
@Subcomponent
internal interface DialogsComponent {

    fun cashbackDialogViewModelFactory(): CashbackDialogViewModel.Factory

    fun splitDialogViewModelFactory(): SplitDialogViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): DialogsComponent
    }
}
