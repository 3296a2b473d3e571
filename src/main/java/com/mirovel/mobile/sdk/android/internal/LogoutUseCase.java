/*
 * Singleton entry point for logout. Each logout() call creates a fresh fingerprint authenticator
 * through Authenticator.createFingerprintAuthenticator and returns whatever Completable
 * RegistrationUseCase.processAuthentication builds from it. Constructor parameters arrive in the
 * opposite order to the field declarations.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LogoutUseCase {
   private final FingerprintTokenManager logoutClient;
   private final RegistrationUseCase sessionRepository;

   @Inject
   public LogoutUseCase(RegistrationUseCase sessionRepository, FingerprintTokenManager logoutClient) {
      this.logoutClient = logoutClient;
      this.sessionRepository = sessionRepository;
   }

   /**
    * Logout goes through processAuthentication with the fingerprint authenticator, passing the
    * FingerprintTokenManager as the second argument.
    */
   public final Completable logout() {
      Authenticator clientCredentials = Authenticator.createFingerprintAuthenticator();
      Completable completable = this.sessionRepository.processAuthentication(clientCredentials, this.logoutClient);
      return completable;
   }
}
