/*
 * Dagger wiring for MobileAuthEnrollmentManager, supplying it with a PGP key enrollment
 * repository, a PIN provider, a profile store, an enrollment error mapper, a Base64 codec and a
 * PGP key generator. create() captures the six providers, and get() resolves them in constructor
 * order each time it runs. Whether these parts are shared between managers is decided by the
 * providers rather than here.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency-injection factory for MobileAuthEnrollmentManager. Every get() returns a new
 * instance.
 */
public final class MobileAuthEnrollerFactory implements Factory<MobileAuthEnrollmentManager> {
  /**
   * Each field holds a typed provider, which lets get() return MobileAuthEnrollmentManager
   * directly rather than Object.
   */
  private final Provider<PgpKeyEnrollmentRepository> pgpKeyEnrollmentRepositoryProvider;
  private final Provider<PinProvider> pinProviderProvider;
  private final Provider<ProfileStore> profileStoreProvider;
  private final Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider;
  private final Provider<Base64Codec> base64CodecProvider;
  private final Provider<PgpKeyGenerator> pgpKeyGeneratorProvider;

  /**
   * Stores the providers as given without resolving them; a null one is only noticed when get()
   * calls it.
   */
  private MobileAuthEnrollerFactory(Provider<PgpKeyEnrollmentRepository> pgpKeyEnrollmentRepositoryProvider, Provider<PinProvider> pinProviderProvider, Provider<ProfileStore> profileStoreProvider, Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider, Provider<Base64Codec> base64CodecProvider, Provider<PgpKeyGenerator> pgpKeyGeneratorProvider) {
    this.pgpKeyEnrollmentRepositoryProvider = pgpKeyEnrollmentRepositoryProvider;
    this.pinProviderProvider = pinProviderProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.enrollmentErrorMapperProvider = enrollmentErrorMapperProvider;
    this.base64CodecProvider = base64CodecProvider;
    this.pgpKeyGeneratorProvider = pgpKeyGeneratorProvider;
  }

  @Override
  public final MobileAuthEnrollmentManager get() {
    // The provider order must match the constructor parameters. Swapping two providers of the same
    // type would still compile.
    return new MobileAuthEnrollmentManager(this.pgpKeyEnrollmentRepositoryProvider.get(), this.pinProviderProvider.get(), this.profileStoreProvider.get(), this.enrollmentErrorMapperProvider.get(), this.base64CodecProvider.get(), this.pgpKeyGeneratorProvider.get());
  }

  /**
   * The only entry point, because the constructor is private.
   */
  public static MobileAuthEnrollerFactory create(Provider<PgpKeyEnrollmentRepository> pgpKeyEnrollmentRepositoryProvider, Provider<PinProvider> pinProviderProvider, Provider<ProfileStore> profileStoreProvider, Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider, Provider<Base64Codec> base64CodecProvider, Provider<PgpKeyGenerator> pgpKeyGeneratorProvider) {
    // Arguments pass straight through in the constructor's order, and each create() call yields a
    // separate factory.
    return new MobileAuthEnrollerFactory(pgpKeyEnrollmentRepositoryProvider, pinProviderProvider, profileStoreProvider, enrollmentErrorMapperProvider, base64CodecProvider, pgpKeyGeneratorProvider);
  }
}
