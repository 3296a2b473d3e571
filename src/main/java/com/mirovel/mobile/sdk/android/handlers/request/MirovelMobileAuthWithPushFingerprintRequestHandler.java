package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelFingerprintCallback;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;

/**
 * Fingerprint step of push mobile authentication. It works like the profile-based fingerprint
 * handler but starts from a received request. Retries go through onNextAuthenticationAttempt,
 * which takes no arguments.
 */
public interface MirovelMobileAuthWithPushFingerprintRequestHandler {

  /**
   * Starts fingerprint authentication using the provided callback to react on the success or
   * failure of the action.
   *
   * @param request instance of {@link MirovelMobileAuthenticationRequest}
   * @param callback An instance of {@link MirovelFingerprintCallback} which will be notified about the
   * success or failure of the action.
   */
  void startAuthentication(final MirovelMobileAuthenticationRequest request, final MirovelFingerprintCallback callback);

  /**
   * Starts the fingerprint scan again after an unsuccessful attempt was made
   */
  void onNextAuthenticationAttempt();

  /**
   * Called when fingerprint is captured regardless if the actual check is successful or not.
   *
   * It instructs the SDK to continue the fingerprint authentication flow.
   */
  void onFingerprintCaptured();

  /**
   * Meant to be called by the developer when the fingerprint authentication request has been finished/canceled.
   *
   * It releases the SDK from the resources of the current fingerprint authentication request, allowing for any future fingerprint authentication request to start.
   */
  void finishAuthentication();
}
