package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;

/**
 * PIN step of push mobile authentication. Unlike the profile-based PIN handler,
 * startAuthentication also receives previousError alongside the attempt counter. Retries pass an
 * updated counter through onNextAuthenticationAttempt, and finishAuthentication frees the handler.
 */
public interface MirovelMobileAuthWithPushPinRequestHandler {

  /**
   * Starts PIN authentication using the provided callback to react on the success or failure of the
   * action.
   *
   * @param request fetched {@link MirovelMobileAuthenticationRequest} for the PIN authentication action
   * @param callback An instance of {@link MirovelPinCallback} which will be notified about the
   * success or failure of the action.
   * @param authenticationAttemptCounter Current authentication attempts counter
   */
  void startAuthentication(final MirovelMobileAuthenticationRequest request,
      final MirovelPinCallback callback,
      final AuthenticationAttemptCounter authenticationAttemptCounter,
      final MirovelMobileAuthenticationError previousError);

  /**
   * To be called after the previous authentication attempt has failed, it gives the SDK the permission
   * to try the authentication again.
   *
   * It instructs the SDK to continue the pin authentication flow.
   *
   * @param authenticationAttemptCounter authentication attempt counter
   */
  void onNextAuthenticationAttempt(final AuthenticationAttemptCounter authenticationAttemptCounter);

  /**
   * Meant to be called by the developer when the pin authentication request has been finished/canceled.
   *
   * It releases the SDK from the resources of the current pin authentication request, allowing for any future pin authentication request to start.
   */
  void finishAuthentication();
}
