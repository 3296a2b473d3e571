package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthPayloadDecryptorFactory implements Factory<MobileAuthCrypto> {

  private final Provider<ProfileStore> storageProvider;
  private final Provider<PinProvider> authenticatorProvider;
  private final Provider<Base64Codec> identityProviderProvider;
  private final Provider<PgpEncryptor> tokenProvider;
  private final Provider<PgpDecryptor> errorProvider;

  private MobileAuthPayloadDecryptorFactory(Provider<ProfileStore> storageProvider,
      Provider<PinProvider> authenticatorProvider,
      Provider<Base64Codec> identityProviderProvider,
      Provider<PgpEncryptor> tokenProvider,
      Provider<PgpDecryptor> errorProvider) {
    this.storageProvider = storageProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.identityProviderProvider = identityProviderProvider;
    this.tokenProvider = tokenProvider;
    this.errorProvider = errorProvider;
  }

  public static MobileAuthPayloadDecryptorFactory create(Provider<ProfileStore> storageProvider,
      Provider<PinProvider> authenticatorProvider,
      Provider<Base64Codec> identityProviderProvider,
      Provider<PgpEncryptor> tokenProvider,
      Provider<PgpDecryptor> errorProvider) {
    return new MobileAuthPayloadDecryptorFactory(storageProvider, authenticatorProvider, identityProviderProvider, tokenProvider, errorProvider);
  }

  /**
   * The argument order must match MobileAuthCrypto's constructor: ProfileStore, PinProvider,
   * Base64Codec, PgpEncryptor, PgpDecryptor. When reordering, go by each Provider's type
   * parameter rather than its field name.
   */
  @Override
  public MobileAuthCrypto get() {
    return new MobileAuthCrypto(storageProvider.get(), authenticatorProvider.get(), identityProviderProvider.get(), tokenProvider.get(), errorProvider.get());
  }
}
