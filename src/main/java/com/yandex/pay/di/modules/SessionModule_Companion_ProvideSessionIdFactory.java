/*
 * Produces the SessionId for a session by passing InternalSessionDependencies and a
 * SessionIdGenerator to SessionModule.Companion.provideSessionId. The generator is the type
 * SessionIdGenerator_Factory builds from MerchantData. The resulting SessionId is the type the
 * SessionConfig factory consumes.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.data.session.SessionIdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionModule_Companion_ProvideSessionIdFactory implements Factory<SessionId> {
  /**
   * Supplies the InternalSessionDependencies passed as the first argument of the module method.
   */
  private final Provider<InternalSessionDependencies> configProvider;

  private final Provider<SessionIdGenerator> sessionIdGeneratorProvider;

  public SessionModule_Companion_ProvideSessionIdFactory(
      Provider<InternalSessionDependencies> configProvider,
      Provider<SessionIdGenerator> sessionIdGeneratorProvider) {
    this.configProvider = configProvider;
    this.sessionIdGeneratorProvider = sessionIdGeneratorProvider;
  }

  @Override
  public SessionId get() {
    // Both dependencies are resolved on every get(), and nothing here stores the result. Whether
    // repeated calls produce a fresh ID or reuse one is decided by the module method and the
    // providers' scoping.
    return provideSessionId(configProvider.get(), sessionIdGeneratorProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionIdFactory create(
      Provider<InternalSessionDependencies> configProvider,
      Provider<SessionIdGenerator> sessionIdGeneratorProvider) {
    return new SessionModule_Companion_ProvideSessionIdFactory(configProvider, sessionIdGeneratorProvider);
  }

  public static SessionId provideSessionId(InternalSessionDependencies config,
      SessionIdGenerator sessionIdGenerator) {
    SessionId sessionId = SessionModule.Companion.provideSessionId(config, sessionIdGenerator);
    // Throws NullPointerException if no SessionId is produced, so the session config and other
    // dependents always receive a value.
    Preconditions.checkNotNullFromProvides(sessionId);
    return sessionId;
  }
}
