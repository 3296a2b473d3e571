/*
 * Callback whose success hands over a CustomInfo object, while failures arrive as a
 * MirovelAuthenticatorRegistrationError.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface MirovelAuthenticatorRegistrationHandler {

  void onSuccess(CustomInfo info);

  void onError(MirovelAuthenticatorRegistrationError error);
}
