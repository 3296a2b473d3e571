package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Object used for performing PIN creation method.
 *
 * IMPORTANT WARNING: Operating on the request after it has already been finished
 * (either by canceling or finishing PIN creation) will produce unexpected result
 * and must be avoided.
 */
public interface MirovelCreatePinRequestHandler {

  /**
   * Starts PIN creation for the given user profile.
   * @param userProfile  The user profile to which the PIN will be assigned.
   * @param callback   The callback result will be notified on.
   * @param pinLength The length of the PIN to create.
   */
  void startPinCreation(final UserProfile userProfile, final MirovelPinCallback callback, int pinLength);

  /**
   * Meant to be called from the SDK's onNextPinCreationAttempt() method.
   *
   * It should be called by the developer or wallet after finishing handling the onNextPinCreationAttempt() event.
   *
   * It instructs the SDK to continue the PIN creation flow.
   */
  void onNextPinCreationAttempt(final MirovelPinValidationError pinValidationError);

  /**
   * Meant to be called by the developer when the create pin request has been finished/canceled.
   *
   * It releases the SDK from the resources of the current create pin challenge, allowing for any future create pin challenges to start.
   */
  void finishPinCreation();
}
