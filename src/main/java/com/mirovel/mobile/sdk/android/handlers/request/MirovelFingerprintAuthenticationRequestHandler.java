package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelFingerprintCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Fingerprint authentication for a user profile. Unlike the PIN handler,
 * onNextAuthenticationAttempt takes no attempt counter. finishAuthentication must be called before
 * another fingerprint request can start.
 */
public interface MirovelFingerprintAuthenticationRequestHandler {

  /**
   * Starts fingerprint authentication using the provided callback to react on the success or failure of
   * the authentication.
   *
   * @param callback An instance of {@link MirovelFingerprintCallback} which will be notified about the
   *                 success or failure of the action.
   */
  void startAuthentication(final UserProfile userProfile, final MirovelFingerprintCallback callback);

  /**
   * Starts next authentication attempt after unsuccessful one
   */
  void onNextAuthenticationAttempt();


  /**
   * Called when fingerprint is captured regardless if the actual check is successful or not.
   */
  void onFingerprintCaptured();

  /**
   * Meant to be called by the developer when the fingerprint authentication request has been finished/canceled.
   *
   * It releases the SDK from the resources of the current fingerprint authentication request, allowing for any future fingerprint authentication request to start.
   */
  void finishAuthentication();
}
