/*
 * Adapter for the widgets dialog list that hands each WidgetsDialogContent item to one of the
 * delegates listed here; only the two header delegates get onClose.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class WidgetsDialogAdapter(onClose: () -> Unit) :
    ListDelegationAdapter<List<WidgetsDialogContent>>(
        itemShimmerDelegate(),
        headerShimmerDelegate(onClose),
        headerDelegate(onClose),
        cashbackDelegate(),
        stepsDelegate(),
        splitPlanDelegate(),
        credlimDelegate(),
    )
