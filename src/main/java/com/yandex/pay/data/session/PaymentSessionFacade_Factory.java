/*
 * Supplies PaymentSessionFacade instances to a Dagger graph. get() takes a
 * SessionComponent.Factory from the stored provider and hands it to newInstance, which constructs
 * a new facade, so every get() call yields a distinct object.
 */
package com.yandex.pay.data.session;

import com.yandex.pay.di.session.SessionComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentSessionFacade_Factory implements Factory<PaymentSessionFacade> {
  private final Provider<SessionComponent.Factory> sessionComponentFactoryProvider;

  public PaymentSessionFacade_Factory(
      Provider<SessionComponent.Factory> sessionComponentFactoryProvider) {
    this.sessionComponentFactoryProvider = sessionComponentFactoryProvider;
  }

  @Override
  public PaymentSessionFacade get() {
    return newInstance(sessionComponentFactoryProvider.get());
  }

  public static PaymentSessionFacade_Factory create(
      Provider<SessionComponent.Factory> sessionComponentFactoryProvider) {
    return new PaymentSessionFacade_Factory(sessionComponentFactoryProvider);
  }

  /**
   * Lets callers that already hold a SessionComponent.Factory build the facade directly, with no
   * provider involved.
   */
  public static PaymentSessionFacade newInstance(SessionComponent.Factory sessionComponentFactory) {
    return new PaymentSessionFacade(sessionComponentFactory);
  }
}
