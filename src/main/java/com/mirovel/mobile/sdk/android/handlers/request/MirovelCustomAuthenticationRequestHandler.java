package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Object used for performing custom authentication method.
 *
 * IMPORTANT WARNING: Operating on the request after it has already been finished
 * (either by canceling or finishing authentication) will produce unexpected result
 * and must be avoided.
 */
public interface MirovelCustomAuthenticationRequestHandler {

  /**
   * Starts the custom authentication using the provided callback to react on the success or failure of
   * the authentication.
   *
   * @param callback An instance of {@link MirovelCustomCallback} which will be notified about the
   *                 success or failure of the action.
   */
  void startAuthentication(final UserProfile userProfile, final MirovelCustomCallback callback);

  /**
   * Meant to be called by the developer when the custom authentication request has been finished/canceled.
   *
   * It releases the SDK from the resources of the current custom authentication request, allowing for any future custom authentication requests to start.
   */
  void finishAuthentication();
}
