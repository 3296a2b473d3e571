package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelAcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;

/**
 * Accept or deny step of mobile authentication with OTP. The request is passed in at start, and
 * finishAuthentication frees it for the next request.
 */
public interface MirovelMobileAuthWithOtpRequestHandler {

  /**
   * Starts mobile authentication with OTP using the provided callback to react on the success or
   * failure of the action.
   *
   * @param callback An instance of {@link MirovelAcceptDenyCallback} which will be notified about the
   * success or failure of the action.
   */
  void startAuthentication(MirovelMobileAuthenticationRequest notification,
      MirovelAcceptDenyCallback callback);

  /**
   * Meant to be called by the developer when the mobile auth with otp request has been finished/canceled.
   *
   * It releases the SDK from the resources of the current mobile auth with otp request, allowing for any future mobile auth with otp request to start.
   */
  void finishAuthentication();
}
