/*
 * Carries only the kind of change to the token, not the token itself.
 */
package com.yandex.pay.core.auth.model

/**
 * What happened to the session's token: it was saved or it was cleared.
 */
public enum class AuthTokenEvent {
    SavedToken, ClearedToken
}
