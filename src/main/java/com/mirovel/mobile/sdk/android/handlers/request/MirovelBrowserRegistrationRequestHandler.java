package com.mirovel.mobile.sdk.android.handlers.request;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelBrowserRegistrationCallback;

/**
 * Object used for performing the browser registration request.
 *
 * IMPORTANT WARNING: Operating on the request after it has already been finished
 * will produce unexpected results and must be avoided.
 */
public interface MirovelBrowserRegistrationRequestHandler {

  /**
   * Starts browser registration using the provided callback to
   * react on the success or failure of the registration.
   *
   * @param callback An instance of {@link MirovelBrowserRegistrationCallback} which will be
   *                 notified about the success or failure of the action.
   */
  void startRegistration(final Uri redirectUri, final MirovelBrowserRegistrationCallback callback);
}
