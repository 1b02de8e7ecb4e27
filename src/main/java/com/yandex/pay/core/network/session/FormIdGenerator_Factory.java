/*
 * Creates FormIdGenerator objects for Dagger: each get() resolves a SessionId from the stored
 * provider and builds a new generator with it through newInstance.
 */
package com.yandex.pay.core.network.session;

import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormIdGenerator_Factory implements Factory<FormIdGenerator> {
  private final Provider<SessionId> sessionIdProvider;

  public FormIdGenerator_Factory(Provider<SessionId> sessionIdProvider) {
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public FormIdGenerator get() {
    return newInstance(sessionIdProvider.get());
  }

  public static FormIdGenerator_Factory create(Provider<SessionId> sessionIdProvider) {
    return new FormIdGenerator_Factory(sessionIdProvider);
  }

  // Static path that gets the same result as get() from a SessionId that is already resolved.
  public static FormIdGenerator newInstance(SessionId sessionId) {
    return new FormIdGenerator(sessionId);
  }
}
