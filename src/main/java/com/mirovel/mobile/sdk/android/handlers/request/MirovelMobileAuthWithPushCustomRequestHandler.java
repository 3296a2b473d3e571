package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomCallback;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;

/**
 * Custom mobile authentication for a request received by push. finishAuthentication must be called
 * before another request of this kind can start.
 */
public interface MirovelMobileAuthWithPushCustomRequestHandler {

  /**
   * Starts custom mobile authentication using the provided callback to react on the success or failure of
   * the authentication.
   *
   * @param callback An instance of {@link MirovelCustomCallback} which will be notified about the
   *                 success or failure of the action.
   */
  void startAuthentication(MirovelMobileAuthenticationRequest request, final MirovelCustomCallback callback);

  /**
   * Meant to be called by the developer when the custom authentication request has been finished/canceled.
   *
   * It releases the SDK from the resources of the current custom mobile authentication request, allowing for any future custom mobile authentication requests to start.
   */
  void finishAuthentication();
}
