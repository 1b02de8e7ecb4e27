package com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter

import com.yandex.pay.core.adapterdelegates.ListDelegationAdapter
import unnamed.ConfigSnapshot

/**
 * The same onClose value is handed to both the header shimmer and the real header delegate.
 */
internal class WidgetsDialogAdapter(onClose: ConfigSnapshot) :
    ListDelegationAdapter<List<WidgetsDialogContent>>(
        itemShimmerDelegate(),
        headerShimmerDelegate(onClose),
        headerDelegate(onClose),
        cashbackDelegate(),
        stepsDelegate(),
        splitPlanDelegate(),
        credlimDelegate(),
    )
