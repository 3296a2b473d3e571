/*
 * Chooses the app-identity byte source for an integrity level: NONE selects the injected
 * AndroidAppIdProvider and FULL the AppSignatureSource, both returned through the ByteDataProvider
 * type.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.ClientRegistrationChallenge.AppIntegrityLevel;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.NoWhenBranchMatchedException;

@Singleton
public final class AuthenticatorSelector {
  private final AndroidAppIdProvider noneAuthenticator;
  private final AppSignatureSource fullAuthenticator;

  @Inject
  public AuthenticatorSelector(final AndroidAppIdProvider noneAuthenticator, final AppSignatureSource fullAuthenticator) {
    this.noneAuthenticator = noneAuthenticator;
    this.fullAuthenticator = fullAuthenticator;
  }

  public final ByteDataProvider getAuthenticator(final AppIntegrityLevel appIntegrityLevel) {
    switch (appIntegrityLevel) {
      case NONE:
        // These casts throw ClassCastException at call time if the injected object does not
        // implement ByteDataProvider.
        return (ByteDataProvider) noneAuthenticator;
      case FULL:
        return (ByteDataProvider) fullAuthenticator;
      default:
        // Reached only for an enum constant with no case above; a null level throws
        // NullPointerException at the switch instead.
        throw new NoWhenBranchMatchedException();
    }
  }
}
