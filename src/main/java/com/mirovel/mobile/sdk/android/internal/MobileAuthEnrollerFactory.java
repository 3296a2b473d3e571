package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency-injection factory for MobileAuthEnrollmentManager. Every get() returns a new
 * instance.
 */
public final class MobileAuthEnrollerFactory implements Factory<MobileAuthEnrollmentManager> {
  private final Provider<PgpKeyEnrollmentRepository> clientProvider;
  private final Provider<PinProvider> configProvider;
  private final Provider<ProfileStore> storeProvider;
  private final Provider<EnrollmentErrorMapper> errorProvider;
  private final Provider<Base64Codec> cryptoProvider;
  private final Provider<PgpKeyGenerator> deviceProvider;

  private MobileAuthEnrollerFactory(Provider<PgpKeyEnrollmentRepository> provider, Provider<PinProvider> provider2, Provider<ProfileStore> provider3, Provider<EnrollmentErrorMapper> provider4, Provider<Base64Codec> provider5, Provider<PgpKeyGenerator> provider6) {
    this.clientProvider = provider;
    this.configProvider = provider2;
    this.storeProvider = provider3;
    this.errorProvider = provider4;
    this.cryptoProvider = provider5;
    this.deviceProvider = provider6;
  }

  @Override
  public final MobileAuthEnrollmentManager get() {
    // The provider order must match the constructor parameters. Swapping two providers of the same
    // type would still compile.
    return new MobileAuthEnrollmentManager(this.clientProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.errorProvider.get(), this.cryptoProvider.get(), this.deviceProvider.get());
  }

  /**
   * The only entry point, because the constructor is private.
   */
  public static MobileAuthEnrollerFactory create(Provider<PgpKeyEnrollmentRepository> provider, Provider<PinProvider> provider2, Provider<ProfileStore> provider3, Provider<EnrollmentErrorMapper> provider4, Provider<Base64Codec> provider5, Provider<PgpKeyGenerator> provider6) {
    return new MobileAuthEnrollerFactory(provider, provider2, provider3, provider4, provider5, provider6);
  }
}
