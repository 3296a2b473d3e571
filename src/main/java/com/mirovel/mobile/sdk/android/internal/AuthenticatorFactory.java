/*
 * Dagger factory that builds a LogoutManager from seven providers. create is the only way to
 * obtain one, since the constructor is private. get then resolves every provider anew on each call
 * and passes the results to the LogoutManager constructor, so each call yields a new manager built
 * from whatever the providers return at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorFactory implements Factory {
  /**
   * Fields are declared in a different order from the constructor parameters; the parameter order
   * is the one that counts, because get passes values in that order.
   */
  private final Provider<AuthenticatorRegistry> authenticatorRegistry;
  private final Provider<ByteArrayStore> byteArrayStore;
  private final Provider<UserProfileHolder> profileProvider;
  private final Provider<ErrorTransformers> errorTransformers;
  private final Provider<LogoutErrorMapper> logoutErrorMapper;
  private final Provider<ProfileErrorRecovery> profileErrorRecovery;
  private final Provider<AuthInfoRepository> sessionProvider;

  private AuthenticatorFactory(
      final Provider<UserProfileHolder> profileProvider,
      final Provider<AuthInfoRepository> sessionProvider,
      final Provider<AuthenticatorRegistry> authenticatorRegistry,
      final Provider<LogoutErrorMapper> logoutErrorMapper,
      final Provider<ByteArrayStore> sessionsStore,
      final Provider<ProfileErrorRecovery> profileErrorRecovery,
      final Provider<ErrorTransformers> errorTransformers) {
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
    this.authenticatorRegistry = authenticatorRegistry;
    this.logoutErrorMapper = logoutErrorMapper;
    // byteArrayStore holds the provider passed in as sessionsStore.
    this.byteArrayStore = sessionsStore;
    this.profileErrorRecovery = profileErrorRecovery;
    this.errorTransformers = errorTransformers;
  }

  @Override
  public final Object get() {
    // Argument order must match LogoutManager's constructor: profile, session, registry, logout
    // error mapper, byte array store, recovery, then error transformers.
    return new LogoutManager(
        profileProvider.get(),
        sessionProvider.get(),
        authenticatorRegistry.get(),
        logoutErrorMapper.get(),
        byteArrayStore.get(),
        profileErrorRecovery.get(),
        errorTransformers.get());
  }

  public static AuthenticatorFactory create(
      final Provider<UserProfileHolder> profileProvider,
      final Provider<AuthInfoRepository> sessionProvider,
      final Provider<AuthenticatorRegistry> authenticatorRegistry,
      final Provider<LogoutErrorMapper> logoutErrorMapper,
      final Provider<ByteArrayStore> sessionsStore,
      final Provider<ProfileErrorRecovery> profileErrorRecovery,
      final Provider<ErrorTransformers> errorTransformers) {
    return new AuthenticatorFactory(
        profileProvider,
        sessionProvider,
        authenticatorRegistry,
        logoutErrorMapper,
        sessionsStore,
        profileErrorRecovery,
        errorTransformers);
  }
}
