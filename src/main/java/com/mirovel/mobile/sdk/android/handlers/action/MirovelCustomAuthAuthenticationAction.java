package com.mirovel.mobile.sdk.android.handlers.action;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthAuthenticationCallback;

/**
 * Single-step form; the two-step variant extends this and adds initAuthentication before
 * finishing.
 */
public interface MirovelCustomAuthAuthenticationAction {

  /**
   * Finish the authentication flow.
   *
   * @param callback callback to report the result to
   * @param data authentication data
   */
  void finishAuthentication(MirovelCustomAuthAuthenticationCallback callback, String data);
}
