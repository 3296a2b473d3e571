/*
 * Dagger factory that builds a fresh OAuthClientCredentials.CredentialsProvider on every get(),
 * wrapping the UserProfileHolder its provider yields at that moment; instances come only from
 * create, since the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.OAuthClientCredentials.CredentialsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory4 implements Factory {

  private final Provider<UserProfileHolder> provider;

  private ProviderFactory4(final Provider<UserProfileHolder> provider) {
    this.provider = provider;
  }

  public static ProviderFactory4 create(final Provider<UserProfileHolder> provider) {
    return new ProviderFactory4(provider);
  }

  @Override
  public Object get() {
    return new CredentialsProvider(provider.get());
  }

}
