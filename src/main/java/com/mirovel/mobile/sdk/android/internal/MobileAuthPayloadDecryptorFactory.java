/*
 * Dagger factory that produces a MobileAuthCrypto from five dependencies: a profile store, a PIN
 * provider, a Base64 codec, a PGP encryptor and a PGP decryptor. create() is the only way in,
 * since the constructor is private. Both only store the providers, so no dependency is built until
 * get() runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthPayloadDecryptorFactory implements Factory<MobileAuthCrypto> {

  /**
   * These are providers, not instances, and each get() calls every one of them again, so whether
   * two MobileAuthCrypto objects share a dependency depends on how each provider is scoped.
   */
  private final Provider<ProfileStore> profileStoreProvider;
  private final Provider<PinProvider> pinProviderProvider;
  private final Provider<Base64Codec> base64CodecProvider;
  private final Provider<PgpEncryptor> pgpEncryptorProvider;
  private final Provider<PgpDecryptor> pgpDecryptorProvider;

  private MobileAuthPayloadDecryptorFactory(Provider<ProfileStore> profileStoreProvider,
      Provider<PinProvider> pinProviderProvider,
      Provider<Base64Codec> base64CodecProvider,
      Provider<PgpEncryptor> pgpEncryptorProvider,
      Provider<PgpDecryptor> pgpDecryptorProvider) {
    this.profileStoreProvider = profileStoreProvider;
    this.pinProviderProvider = pinProviderProvider;
    this.base64CodecProvider = base64CodecProvider;
    this.pgpEncryptorProvider = pgpEncryptorProvider;
    this.pgpDecryptorProvider = pgpDecryptorProvider;
  }

  /**
   * The parameters pass straight into the constructor by position. Each Provider has a different
   * type parameter, so swapping two arguments fails to compile instead of wiring the wrong
   * dependency.
   */
  public static MobileAuthPayloadDecryptorFactory create(Provider<ProfileStore> profileStoreProvider,
      Provider<PinProvider> pinProviderProvider,
      Provider<Base64Codec> base64CodecProvider,
      Provider<PgpEncryptor> pgpEncryptorProvider,
      Provider<PgpDecryptor> pgpDecryptorProvider) {
    return new MobileAuthPayloadDecryptorFactory(profileStoreProvider, pinProviderProvider, base64CodecProvider, pgpEncryptorProvider, pgpDecryptorProvider);
  }

  /**
   * The argument order must match MobileAuthCrypto's constructor: ProfileStore, PinProvider,
   * Base64Codec, PgpEncryptor, PgpDecryptor. When reordering, go by each Provider's type
   * parameter rather than its field name.
   */
  @Override
  public MobileAuthCrypto get() {
    // The arguments are evaluated left to right. If one provider throws, no MobileAuthCrypto is
    // built, and the providers already called have still run.
    return new MobileAuthCrypto(profileStoreProvider.get(), pinProviderProvider.get(), base64CodecProvider.get(), pgpEncryptorProvider.get(), pgpDecryptorProvider.get());
  }
}
