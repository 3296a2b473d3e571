package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelAcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;

/**
 * Accept or deny step of push mobile authentication. Call finishAuthentication when done or
 * canceled, otherwise later push requests cannot start.
 */
public interface MirovelMobileAuthWithPushRequestHandler {

  /**
   * Starts Push Mobile Authentication using the provided callback to react on the success or
   * failure of the action.
   *
   * @param callback An instance of {@link MirovelAcceptDenyCallback} which will be notified about
   * the success or failure of the action.
   */
  void startAuthentication(final MirovelMobileAuthenticationRequest request,
      final MirovelAcceptDenyCallback callback);

  /**
   * Meant to be called by the developer when the mobile auth with push authentication request has
   * been finished/canceled.
   *
   * It releases the SDK from the resources of the current mobile auth with push  request, allowing
   * for any future mobile auth with push request to start.
   */
  void finishAuthentication();
}
