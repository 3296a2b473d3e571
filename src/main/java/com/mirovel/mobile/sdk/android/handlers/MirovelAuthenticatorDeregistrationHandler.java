/*
 * Callback with a success signal that carries no data, or a
 * MirovelAuthenticatorDeregistrationError on failure.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;

public interface MirovelAuthenticatorDeregistrationHandler {

  void onSuccess();

  void onError(MirovelAuthenticatorDeregistrationError error);
}
