/*
 * Dagger factory for PasswordKeyDeriver: each get() takes a SecretKeyFactoryWrapper from the
 * provider and returns a new deriver built on it. The constructor is private, so create is the
 * only way to obtain the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegistrationFactory implements Factory<PasswordKeyDeriver> {

  private final Provider<SecretKeyFactoryWrapper> clientProvider;

  private UserRegistrationFactory(Provider<SecretKeyFactoryWrapper> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static UserRegistrationFactory create(Provider<SecretKeyFactoryWrapper> clientProvider) {
    return new UserRegistrationFactory(clientProvider);
  }

  @Override
  public PasswordKeyDeriver get() {
    final SecretKeyFactoryWrapper secretKeyFactoryWrapper = clientProvider.get();

    return new PasswordKeyDeriver(secretKeyFactoryWrapper);
  }
}
