/*
 * Assembles the SessionConfig from the shared BaseConfig and the session's SessionId by calling
 * SessionModule.Companion.provideSessionConfig. The SessionId it consumes is the type the
 * SessionId factory produces, so building a SessionConfig also pulls a session ID through the
 * graph.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionModule_Companion_ProvideSessionConfigFactory implements Factory<SessionConfig> {
  private final Provider<BaseConfig> configProvider;

  private final Provider<SessionId> sessionIdProvider;

  public SessionModule_Companion_ProvideSessionConfigFactory(Provider<BaseConfig> configProvider,
      Provider<SessionId> sessionIdProvider) {
    this.configProvider = configProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public SessionConfig get() {
    // The config is resolved before the session ID. Both are resolved anew on each get(), and any
    // caching is left to the providers' own scoping.
    return provideSessionConfig(configProvider.get(), sessionIdProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionConfigFactory create(
      Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    return new SessionModule_Companion_ProvideSessionConfigFactory(configProvider, sessionIdProvider);
  }

  /**
   * Takes already-resolved values in the same order as the module method, for callers that do not
   * go through providers.
   */
  public static SessionConfig provideSessionConfig(BaseConfig config, SessionId sessionId) {
    SessionConfig sessionConfig = SessionModule.Companion.provideSessionConfig(config, sessionId);
    // A null SessionConfig from the module method ends here with NullPointerException rather than
    // propagating to consumers.
    Preconditions.checkNotNullFromProvides(sessionConfig);
    return sessionConfig;
  }
}
