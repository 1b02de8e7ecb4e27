/*
 * Produces SessionIdInterceptor objects for Dagger by taking a SessionId from the stored provider
 * each time get() runs and passing it to the interceptor's constructor through newInstance.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionIdInterceptor_Factory implements Factory<SessionIdInterceptor> {
  private final Provider<SessionId> sessionIdProvider;

  public SessionIdInterceptor_Factory(Provider<SessionId> sessionIdProvider) {
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public SessionIdInterceptor get() {
    // The SessionId is taken from the provider at call time, so each interceptor holds the value
    // the provider returns at that moment.
    return newInstance(sessionIdProvider.get());
  }

  public static SessionIdInterceptor_Factory create(Provider<SessionId> sessionIdProvider) {
    return new SessionIdInterceptor_Factory(sessionIdProvider);
  }

  public static SessionIdInterceptor newInstance(SessionId sessionId) {
    return new SessionIdInterceptor(sessionId);
  }
}
