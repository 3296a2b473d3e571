/*
 * Supports client registration: it decides whether a failure is a registration-id conflict worth
 * one more try, and starts registration by fetching a challenge for a client id. The
 * package-private fields are read directly by helpers such as RegistrationIdCallable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RegistrationConflictHandler {

  final ClientRegistrar clientRegistrar;
  final IdGenerator idGenerator;

  @Inject
  public RegistrationConflictHandler(final IdGenerator idGenerator, final ClientRegistrar clientRegistrar) {
    this.idGenerator = idGenerator;
    this.clientRegistrar = clientRegistrar;
  }

  /**
   * True only when n is 1 and t is a conflict: (1, conflict) gives true, (2, conflict) gives
   * false, (1, IOException) gives false.
   */
  static boolean isRetryableConflict(final int n, final Throwable t) {
    return n == 1 && isRegistrationConflict(t);
  }

  private static boolean isRegistrationConflict(final Throwable t) {
    return t instanceof RegistrationSdkError && ((RegistrationSdkError)t).getErrorType() == RegistrationSdkError.RegistrationErrorCode.REGISTRATION_ID_CONFLICT.getCode();
  }

  static SingleSource registerClient(final RegistrationConflictHandler handler,
                                     final SoftwareStatement softwareStatement,
                                     final String clientId) {
    return handler.clientRegistrar.fetchChallenge(clientId, softwareStatement).map(new PairWithKeyFunction(clientId));
  }
}
