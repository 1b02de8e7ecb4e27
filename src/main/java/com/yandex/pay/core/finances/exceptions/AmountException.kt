/*
 * The class is sealed, so amount errors are exactly the subclasses declared here.
 */
package com.yandex.pay.core.finances.exceptions

public sealed class AmountException : Exception() {

    /** An amount below zero, which FinancialAmount does not hold. */
    public class NegativeAmount : AmountException()
}
