/*
 * Dagger factory that builds a PinProvider from three injected providers: a config model, token
 * info and a refresh-token source. Instances come only from the static create method, because the
 * constructor is private. Each get call asks all three providers for a value and constructs a new
 * PinProvider. Whether those dependencies are shared therefore depends on how the graph scopes the
 * providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoFactory implements Factory<PinProvider> {

  private final Provider<MirovelClientConfigModel> configModelProvider;
  private final Provider<TokenInfo> tokenInfoProvider;
  private final Provider<RefreshTokenSource> refreshTokenSourceProvider;

  private AppInfoFactory(final Provider<MirovelClientConfigModel> configModelProvider, final Provider<TokenInfo> tokenInfoProvider, final Provider<RefreshTokenSource> refreshTokenSourceProvider) {
    this.configModelProvider = configModelProvider;
    this.tokenInfoProvider = tokenInfoProvider;
    this.refreshTokenSourceProvider = refreshTokenSourceProvider;
  }

  @Override
  public final PinProvider get() {
    return new PinProvider(configModelProvider.get(), tokenInfoProvider.get(), refreshTokenSourceProvider.get());
  }

  /**
   * The appInfoProvider argument fills the configModelProvider field.
   */
  public static AppInfoFactory create(final Provider<MirovelClientConfigModel> appInfoProvider, final Provider<TokenInfo> tokenInfoProvider, final Provider<RefreshTokenSource> refreshTokenSourceProvider) {
    return new AppInfoFactory(appInfoProvider, tokenInfoProvider, refreshTokenSourceProvider);
  }
}
