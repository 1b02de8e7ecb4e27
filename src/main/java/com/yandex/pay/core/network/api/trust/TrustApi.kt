/*
 * Declares suspending calls that start a card binding and then check it, each taking an OAuth
 * token and a ServiceToken and returning a Result.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken

public interface TrustApi {

    public suspend fun newCardBinding(
        oAuthToken: String,
        serviceToken: ServiceToken,
        newCardBindingRequestDto: NewCardBindingRequestDto,
    ): Result<InProgressCardBindingResponseDto>

    /**
     * pollingHandler is a suspending callback that turns an in-progress binding response into a
     * Response, the same type the returned Result carries.
     */
    public suspend fun checkCardBinding(
        oAuthToken: String,
        serviceToken: ServiceToken,
        checkCardBindingRequestDto: CheckCardBindingRequestDto,
        pollingHandler: suspend (InProgressCardBindingResponseDto) -> Response,
    ): Result<Response>
}
