/*
 * Dagger factory that builds a new MobileAuthEnroller on each get(). It resolves the user profile
 * holder, client repository, enrollment manager and enrollment error mapper from their providers
 * at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthEnrollmentHandlerFactory implements Factory<MobileAuthEnroller> {
  private final Provider<UserProfileHolder> sourceProvider;
  private final Provider<ClientRepository> helperProvider;
  private final Provider<MobileAuthEnrollmentManager> enrollmentProvider;
  private final Provider<EnrollmentErrorMapper> errorProvider;

  /**
   * The parameters are stored by position: provider holds the UserProfileHolder, provider2 the
   * ClientRepository, provider3 the MobileAuthEnrollmentManager and provider4 the
   * EnrollmentErrorMapper.
   */
  private MobileAuthEnrollmentHandlerFactory(Provider<UserProfileHolder> provider, Provider<ClientRepository> provider2, Provider<MobileAuthEnrollmentManager> provider3, Provider<EnrollmentErrorMapper> provider4) {
    this.sourceProvider = provider;
    this.helperProvider = provider2;
    this.enrollmentProvider = provider3;
    this.errorProvider = provider4;
  }

  @Override
  public final MobileAuthEnroller get() {
    // The argument order must match the MobileAuthEnroller constructor; a new instance is returned
    // each time.
    return new MobileAuthEnroller(this.sourceProvider.get(), this.helperProvider.get(), this.enrollmentProvider.get(), this.errorProvider.get());
  }

  public static MobileAuthEnrollmentHandlerFactory create(Provider<UserProfileHolder> provider, Provider<ClientRepository> provider2, Provider<MobileAuthEnrollmentManager> provider3, Provider<EnrollmentErrorMapper> provider4) {
    return new MobileAuthEnrollmentHandlerFactory(provider, provider2, provider3, provider4);
  }
}
