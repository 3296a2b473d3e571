/*
 * Bridges the identity provider's registration result to PIN creation. On success, a UserProfile
 * is built from the returned profile ID, and a create-PIN handler from the owner's registry is
 * started with a PinCreationCallback and the validator's minimum PIN length. On error, the
 * provider's error goes straight to the app's registration handler unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

final class ProviderRegistrationCallback implements RegistrationHandler.RegistrationCallback {

  private UserRegistrationManager owner;
  private MirovelRegistrationHandler handler;

  ProviderRegistrationCallback(UserRegistrationManager owner, MirovelRegistrationHandler handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public void onSuccess(TokenResponse registrationResult, CustomInfo customInfo) {
    final UserProfile userProfile = new UserProfile(registrationResult.getProfileId());
    final MirovelCreatePinRequestHandler pinRequestHandler = owner.pinRequestFactory.getCreatePinHandler();
    // The same pinRequestHandler instance is given to PinCreationCallback, so later steps finish
    // or retry PIN creation on the handler that started it.
    pinRequestHandler.startPinCreation(userProfile, new PinCreationCallback(owner, userProfile, registrationResult, customInfo, pinRequestHandler, handler), owner.pinValidator.getMinPinLength());
  }

  @Override
  public void onError(final MirovelRegistrationError error) {
    handler.onError(error);
  }
}
