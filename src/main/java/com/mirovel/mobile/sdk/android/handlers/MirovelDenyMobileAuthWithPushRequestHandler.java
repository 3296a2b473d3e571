/*
 * Callback that signals success without data, or passes a
 * MirovelDenyMobileAuthWithPushRequestError on failure.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;

public interface MirovelDenyMobileAuthWithPushRequestHandler {

  void onSuccess();

  void onError(final MirovelDenyMobileAuthWithPushRequestError errorCode);
}
