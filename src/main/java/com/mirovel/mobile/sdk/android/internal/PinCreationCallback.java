/*
 * Receives the user's answer to the PIN creation prompt during registration. An accepted PIN goes,
 * together with the refresh token from the token response, to the manager's PIN validator, and
 * PinValidationCallback continues the registration from there. A denial ends PIN creation and
 * reports a cancellation error to the registration handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

final class PinCreationCallback implements MirovelPinCallback {

  private UserRegistrationManager owner;
  private UserProfile profile;
  private TokenResponse registrationResult;
  private CustomInfo info;
  private MirovelCreatePinRequestHandler pinRequestHandler;
  private MirovelRegistrationHandler registrationHandler;

  PinCreationCallback(UserRegistrationManager owner, UserProfile userProfile, TokenResponse tokenResponse, CustomInfo customInfo, MirovelCreatePinRequestHandler pinRequestHandler, MirovelRegistrationHandler mirovelRegistrationHandler) {
    this.owner = owner;
    this.profile = userProfile;
    this.registrationResult = tokenResponse;
    this.info = customInfo;
    this.pinRequestHandler = pinRequestHandler;
    this.registrationHandler = mirovelRegistrationHandler;
  }

  @Override
  public void acceptAuthenticationRequest(final char[] pin) {
    // The same char array is passed on without copying, so the key that PinValidationCallback
    // later stores is built from this exact array.
    owner.pinValidator.checkPin(pin, new PinValidationCallback(owner, profile, registrationResult.getRefreshToken(), pin, info, pinRequestHandler, registrationHandler));
  }

  @Override
  public void denyAuthenticationRequest() {
    // PIN creation is finished before the error is built and reported, so the request handler
    // leaves PIN creation before the registration handler sees the failure.
    pinRequestHandler.finishPinCreation();

    RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(9006)
        .setMessage("Authentication was canceled by user.");
    registrationHandler.onError(new MirovelRegistrationError(errorBuilder));
  }
}
