package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Object used for performing PIN authentication method.
 *
 * IMPORTANT WARNING: Operating on the request after it has already been finished
 * (either by canceling or finishing PIN authentication)  will produce unexpected result
 * and must be avoided.
 */
public interface MirovelPinAuthenticationRequestHandler {

  /**
   * Starts PIN authentication using the provided callback to react on the success or failure of the
   * action.
   *
   * @param callback An instance of {@link MirovelPinCallback} which will be notified about the
   * success or failure of the action.
   * @param authenticationAttemptCounter Current authentication attempts counter
   */
  void startAuthentication(final UserProfile userProfile,
      final MirovelPinCallback callback,
      final AuthenticationAttemptCounter authenticationAttemptCounter);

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
