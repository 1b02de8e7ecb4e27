/*
 * Acts as one function object for three request-setup blocks, with classId choosing which one
 * runs. invoke casts its argument to Request.Configuration and passes it to that block's
 * disableAuth helper.
 */
package com.yandex.pay.data.network.pay;

import com.yandex.pay.core.network.request.Request;

import kotlin.jvm.functions.Function1;

public final class PayApiDispatcher implements Function1 {
    // Selects which request configuration block is applied
    public final int classId;

    public PayApiDispatcher(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Request.Configuration disableAuth = (Request.Configuration) obj;
        // classId 0 selects getButtonCashback and 1 selects getPublicData. Any other value,
        // including negative numbers, falls to upgradePersonalizationToken.
        switch (i) {
            case 0:
                return PayApi$getButtonCashback$2.disableAuth(disableAuth);
            case 1:
                return PayApi$getPublicData$2.disableAuth(disableAuth);
            default:
                return PayApi$upgradePersonalizationToken$2.disableAuth(disableAuth);
        }
    }
}
