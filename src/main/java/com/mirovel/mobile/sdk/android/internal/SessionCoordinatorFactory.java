/*
 * Dagger factory that builds a new SessionCoordinator on each get() call from four providers, in
 * the order UserProfileHolder, ClientStore, ProfileStore and PushEnrollmentErrorMapper. Its
 * constructor is private, so instances come only from create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCoordinatorFactory implements Factory<SessionCoordinator> {
  private final Provider<UserProfileHolder> configProvider;
  
  private final Provider<ClientStore> clientStoreProvider;
  
  private final Provider<ProfileStore> tokenStoreProvider;
  
  private final Provider<PushEnrollmentErrorMapper> sessionStoreProvider;
  
  private SessionCoordinatorFactory(Provider<UserProfileHolder> paramProvider, Provider<ClientStore> paramProvider1, Provider<ProfileStore> paramProvider2, Provider<PushEnrollmentErrorMapper> paramProvider3) {
    this.configProvider = paramProvider;
    this.clientStoreProvider = paramProvider1;
    this.tokenStoreProvider = paramProvider2;
    this.sessionStoreProvider = paramProvider3;
  }
  
  public static SessionCoordinatorFactory create(Provider<UserProfileHolder> paramProvider, Provider<ClientStore> paramProvider1, Provider<ProfileStore> paramProvider2, Provider<PushEnrollmentErrorMapper> paramProvider3) {
    return new SessionCoordinatorFactory(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  /**
   * Every call queries all four providers again, so whether coordinators share collaborators
   * depends on how each provider is scoped.
   */
  public SessionCoordinator get() {
    return new SessionCoordinator(this.configProvider.get(), this.clientStoreProvider.get(), this.tokenStoreProvider.get(), this.sessionStoreProvider.get());
  }
}
