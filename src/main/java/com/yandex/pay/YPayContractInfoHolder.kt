/*
 * Shares nullable params between the launching side and the result parser, and clearInfo resets
 * them.
 */
package com.yandex.pay

/**
 * Keeps the parameters of a launched contract until its result is parsed.
 */
internal interface YPayContractInfoHolder {
    var params: YPayContractParams?

    fun clearInfo()
}
