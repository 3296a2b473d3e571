/*
 * Dagger factory that builds a RegistrationFlow from eight injected providers. Each get() call
 * asks every provider for a value and constructs a new flow, so whether the parts are shared
 * across flows depends on how each provider is bound, not on this class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeFactory implements Factory {

  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<PgpSigner> pgpSignerProvider;
  private final Provider<MobileAuthCrypto> mobileAuthCryptoProvider;
  private final Provider<ProfileStore> profileStoreProvider;
  private final Provider<RefreshTokenSource> refreshTokenSourceProvider;
  private final Provider<ClientRepository> clientRepositoryProvider;
  private final Provider<TokenInfo> tokenInfoProvider;
  private final Provider<JsonSerializer> jsonSerializerProvider;

  /**
   * Private, so instances come only through create(); the providers are stored as given and are
   * not called until get().
   */
  private CompositeFactory(final Provider<ErrorHandler> errorHandlerProvider,
      final Provider<PgpSigner> pgpSignerProvider,
      final Provider<MobileAuthCrypto> mobileAuthCryptoProvider,
      final Provider<ProfileStore> profileStoreProvider,
      final Provider<RefreshTokenSource> refreshTokenSourceProvider,
      final Provider<ClientRepository> clientRepositoryProvider,
      final Provider<TokenInfo> tokenInfoProvider,
      final Provider<JsonSerializer> jsonSerializerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.pgpSignerProvider = pgpSignerProvider;
    this.mobileAuthCryptoProvider = mobileAuthCryptoProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.refreshTokenSourceProvider = refreshTokenSourceProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.tokenInfoProvider = tokenInfoProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  /**
   * Only way to obtain an instance, since the constructor is private; nothing is checked here, so
   * a null provider fails only later, when get() runs.
   */
  public static CompositeFactory create(final Provider<ErrorHandler> errorHandlerProvider,
      final Provider<PgpSigner> pgpSignerProvider,
      final Provider<MobileAuthCrypto> mobileAuthCryptoProvider,
      final Provider<ProfileStore> profileStoreProvider,
      final Provider<RefreshTokenSource> refreshTokenSourceProvider,
      final Provider<ClientRepository> clientRepositoryProvider,
      final Provider<TokenInfo> tokenInfoProvider,
      final Provider<JsonSerializer> jsonSerializerProvider) {
    return new CompositeFactory(errorHandlerProvider, pgpSignerProvider, mobileAuthCryptoProvider,
        profileStoreProvider, refreshTokenSourceProvider, clientRepositoryProvider, tokenInfoProvider,
        jsonSerializerProvider);
  }

  @Override
  public final Object get() {
    // Providers are resolved in declaration order, error handler first and JSON serializer last; a
    // provider that throws stops construction and its exception reaches the caller of get(). A new
    // RegistrationFlow is made on every call, with no caching here.
    return new RegistrationFlow(this.errorHandlerProvider.get(), this.pgpSignerProvider.get(), this.mobileAuthCryptoProvider.get(), this.profileStoreProvider.get(), this.refreshTokenSourceProvider.get(), this.clientRepositoryProvider.get(), this.tokenInfoProvider.get(), this.jsonSerializerProvider.get());
  }
}
