/*
 * Dagger factory that builds a PendingMobileAuthManager from a ClientRepository, a
 * PendingPushAuthRequestsManager and a PendingRequestErrorMapper. create() only stores the three
 * providers. Nothing is fetched until get(), which asks each provider again and builds a fresh
 * manager on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthOtpHandlerFactory implements Factory<PendingMobileAuthManager> {
  private final Provider<ClientRepository> repositoryProvider;
  private final Provider<PendingPushAuthRequestsManager> clientProvider;
  private final Provider<PendingRequestErrorMapper> storageProvider;

  private MobileAuthOtpHandlerFactory(final Provider<ClientRepository> repositoryProvider, final Provider<PendingPushAuthRequestsManager> clientProvider,
      final Provider<PendingRequestErrorMapper> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  public static MobileAuthOtpHandlerFactory create(final Provider<ClientRepository> repositoryProvider, final Provider<PendingPushAuthRequestsManager> clientProvider,
      final Provider<PendingRequestErrorMapper> storageProvider) {
    return new MobileAuthOtpHandlerFactory(repositoryProvider, clientProvider, storageProvider);
  }

  @Override
  public PendingMobileAuthManager get() {
    // Arguments go in by position. The field named clientProvider supplies the
    // PendingPushAuthRequestsManager and storageProvider supplies the PendingRequestErrorMapper,
    // so this order must stay in step with the manager's constructor.
    return new PendingMobileAuthManager(repositoryProvider.get(), clientProvider.get(), storageProvider.get());
  }
}
