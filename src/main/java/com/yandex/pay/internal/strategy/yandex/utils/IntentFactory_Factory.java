/*
 * Supplies IntentFactory instances for Dagger from three providers: the payment session key, the
 * base config and the session id. get() fetches them in that order and passes them to newInstance,
 * which calls the IntentFactory constructor with the same argument order. create wires the
 * providers into a new factory, and newInstance serves callers that already hold the values.
 */
package com.yandex.pay.internal.strategy.yandex.utils;

import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntentFactory_Factory implements Factory<IntentFactory> {
  private final Provider<PaymentSessionKey> sessionKeyProvider;

  private final Provider<BaseConfig> configProvider;

  private final Provider<SessionId> sessionIdProvider;

  public IntentFactory_Factory(Provider<PaymentSessionKey> sessionKeyProvider,
      Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    this.sessionKeyProvider = sessionKeyProvider;
    this.configProvider = configProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  // Nothing is cached here: every call asks each provider again and constructs a new
  // IntentFactory.
  @Override
  public IntentFactory get() {
    return newInstance(sessionKeyProvider.get(), configProvider.get(), sessionIdProvider.get());
  }

  public static IntentFactory_Factory create(Provider<PaymentSessionKey> sessionKeyProvider,
      Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    return new IntentFactory_Factory(sessionKeyProvider, configProvider, sessionIdProvider);
  }

  public static IntentFactory newInstance(PaymentSessionKey sessionKey, BaseConfig config,
      SessionId sessionId) {
    return new IntentFactory(sessionKey, config, sessionId);
  }
}
