/*
 * Keeps launch parameters in a ViewModel so they survive configuration changes until clearInfo
 * resets them to null.
 */
package com.yandex.pay

import androidx.lifecycle.ViewModel

internal class YPayLauncherViewModel : ViewModel(), YPayContractInfoHolder {
    @Volatile
    override var params: YPayContractParams? = null

    override fun clearInfo() {
        params = null
    }
}
