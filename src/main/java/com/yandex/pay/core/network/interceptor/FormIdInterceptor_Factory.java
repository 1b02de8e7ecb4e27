/*
 * Supplies FormIdInterceptor objects to Dagger: get() reads a FormIdHolder from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.session.FormIdHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormIdInterceptor_Factory implements Factory<FormIdInterceptor> {
  private final Provider<FormIdHolder> formIdHolderProvider;

  public FormIdInterceptor_Factory(Provider<FormIdHolder> formIdHolderProvider) {
    this.formIdHolderProvider = formIdHolderProvider;
  }

  @Override
  public FormIdInterceptor get() {
    return newInstance(formIdHolderProvider.get());
  }

  public static FormIdInterceptor_Factory create(Provider<FormIdHolder> formIdHolderProvider) {
    return new FormIdInterceptor_Factory(formIdHolderProvider);
  }

  // Builds an interceptor straight from a holder that is already resolved, with no provider
  // involved, so callers outside the graph can create one directly.
  public static FormIdInterceptor newInstance(FormIdHolder formIdHolder) {
    return new FormIdInterceptor(formIdHolder);
  }
}
