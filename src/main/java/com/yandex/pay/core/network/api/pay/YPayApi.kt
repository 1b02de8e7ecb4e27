/*
 * Declares the operations of the pay backend client as one stateless interface, so callers depend
 * on this contract rather than on an implementation. Each operation takes a request object or DTO
 * and returns a Kotlin Result, so success and failure come back as a value the caller must unwrap.
 * Most results carry a String, checkout carries Unit, and checkTransaction carries Any. Every
 * method is a suspend function, so it can only be called from a coroutine or from another suspend
 * function. The interface itself imposes no call order between operations.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.cashback.v1.CashbackRequestDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.request.banks.AvailablePaymentsBanksRequest
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.network.request.publicdata.GetPublicDataRequest
import com.yandex.pay.core.network.request.redirect.CreateRedirectIdRequest
import com.yandex.pay.core.network.request.redirect.GetPaymentUrlMetaInfoRequest
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentResendTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitCheckTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitResendTfaCodeRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.network.request.user.CreateUserContactRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.request.user.GetPersonalizationTokenRequest
import com.yandex.pay.core.network.request.user.GetUserContactRequest
import com.yandex.pay.core.network.request.user.GetUserContactsRequest
import com.yandex.pay.core.network.request.user.GetUserInfoRequest
import com.yandex.pay.core.network.request.user.GetUserPaymentMethodsRequest
import com.yandex.pay.core.network.request.user.GetUserSettingsRequest
import com.yandex.pay.core.network.request.user.UpdateUserContactRequest

import kotlin.jvm.functions.Function2

/** @exclude */
internal interface YPayApi {
    suspend fun getSplitMerchantData(
        request: GetSplitMerchantDataRequest
    ): Result<String>

    /**
     * Takes a DTO from the models package rather than a class from the request package, as
     * getCashback, getCashbackBatch, syncCard, getOrderByUrl and getMerchantIdByUrl also do.
     */
    suspend fun getSplitPlans(
        request: SplitPlansRequestDto,
    ): Result<String>

    suspend fun getPublicData(
        request: GetPublicDataRequest
    ): Result<String>

    suspend fun getAvailableBanks(
        request: AvailablePaymentsBanksRequest,
    ): Result<String>

    suspend fun getCashback(
        request: CashbackRequestDto
    ): Result<String>

    suspend fun getCashbackBatch(
        request: CashbackBatchRequestDto
    ): Result<String>

    suspend fun getUserSettings(
        request: GetUserSettingsRequest
    ): Result<String>

    suspend fun setUserSettings(
        request: SetUserSettingsRequest
    ): Result<String>

    suspend fun getUserPaymentMethods(
        request: GetUserPaymentMethodsRequest
    ): Result<String>

    /**
     * The parameter is named requestData, not request as in most methods, which matters to callers
     * that use named arguments.
     */
    suspend fun syncCard(
        requestData: SyncUserCardRequestDto,
    ): Result<String>

    /**
     * Returns Result<Unit>, so success carries no payload and the caller learns only whether the
     * call succeeded or failed.
     */
    suspend fun checkout(
        request: CheckoutRequest
    ): Result<Unit>

    /**
     * Needs a checkout order id as its own argument next to the DTO, so a caller must supply both.
     */
    suspend fun startTransaction(
        checkoutOrderId: String,
        requestDto: StartTrxRequestDto,
    ): Result<String>

    /**
     * Unlike the other methods, this one takes a two-argument function typed entirely on Any? and
     * returns Result<Any>. Implementations and callers must therefore agree among themselves on
     * what the handler receives and returns and on what the success value holds, because the
     * compiler checks none of it. A Kotlin lambda of shape (Any?, Any?) -> Any? satisfies the
     * Function2 parameter.
     */
    suspend fun checkTransaction(
        transactionId: String,
        pollingHandler: Function2<Any?, Any?, Any?>
    ): Result<Any>

    suspend fun getUserInfo(
        request: GetUserInfoRequest
    ): Result<String>

    suspend fun getUserContacts(
        request: GetUserContactsRequest
    ): Result<String>

    suspend fun getUserContact(
        request: GetUserContactRequest
    ): Result<String>

    suspend fun createContact(
        request: CreateUserContactRequest
    ): Result<String>

    suspend fun updateContact(
        request: UpdateUserContactRequest
    ): Result<String>

    suspend fun deleteContact(
        request: DeleteContactRequest
    ): Result<String>

    /**
     * The resend and check operations for split and for prepayment are separate calls, and this
     * interface does not enforce any order between them.
     */
    suspend fun resendSplitTfaCode(
        request: SplitResendTfaCodeRequest,
    ): Result<String>

    suspend fun checkSplitTfaCode(
        request: SplitCheckTfaCodeRequest
    ): Result<String>

    /**
     * Like startTransaction, it takes the checkout order id separately from the request DTO.
     */
    suspend fun bindSession(
        checkoutOrderId: String,
        request: SessionBindingRequestDto
    ): Result<String>

    suspend fun getButtonCashback(
        request: ButtonCashbackRequest
    ): Result<String>

    suspend fun resendPrepaymentTfaCode(
        request: PrepaymentResendTfaCodeRequest,
    ): Result<String>

    suspend fun checkPrepaymentTfaCode(
        request: PrepaymentCheckTfaCodeRequest
    ): Result<String>

    suspend fun getUserToken(
        request: GetPersonalizationTokenRequest
    ): Result<String>

    suspend fun validatePaymentSheet(
        request: ValidatePaymentSheetRequest
    ): Result<String>

    suspend fun createRedirectId(
        request: CreateRedirectIdRequest
    ): Result<String>

    suspend fun getOrderByUrl(
        request: GetOrderByUrlRequestDto
    ): Result<String>

    suspend fun getPaymentUrlMetaInfo(
        request: GetPaymentUrlMetaInfoRequest
    ): Result<String>

    /**
     * The only method with no parameters, so the call carries no request data of its own.
     */
    suspend fun getBankLogos(): Result<String>

    suspend fun getMerchantIdByUrl(
        request: GetMerchantIdByUrlRequestDto
    ): Result<String>
}
