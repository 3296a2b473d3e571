/*
 * Dagger factory for PushEnrollmentClient. Each get resolves Retrofit from its provider and passes
 * it to NetworkClientsModule.providePushEnrollmentClient. checkNotNullFromProvides throws if the
 * module returns null.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushEnrollmentClientFactory implements Factory<PushEnrollmentClient> {
  private final NetworkClientsModule module;

  private final Provider<Retrofit> retrofit;

  /**
   * Private constructor. Instances come from create, which only stores the module and provider
   * without building a client.
   */
  private PushEnrollmentClientFactory(NetworkClientsModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static PushEnrollmentClientFactory create(
      NetworkClientsModule module, Provider<Retrofit> retrofit) {
    return new PushEnrollmentClientFactory(module, retrofit);
  }

  @Override
  public final PushEnrollmentClient get() {
    return Preconditions.checkNotNullFromProvides(module.providePushEnrollmentClient(retrofit.get()));
  }
}
