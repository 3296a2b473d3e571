package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeregistrationError;

/**
 * Success has no payload; failures arrive as MirovelDeregistrationError.
 */
public interface MirovelDeregisterUserProfileHandler {
  void onSuccess();

  void onError(MirovelDeregistrationError error);
}
