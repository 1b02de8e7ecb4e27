/*
 * Result values returned by CancellationToken.cancel: success, or one of two error cases.
 */
package com.galvevo.sdk;

public enum CancellationTokenCancelResult {
    SUCCESS,
    ERROR_OPERATION_FINISHED,
    ERROR_ALREADY_CANCELLED
}
