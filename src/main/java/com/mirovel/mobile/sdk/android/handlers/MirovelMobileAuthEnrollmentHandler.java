/*
 * Callback giving either a bare success signal or a MirovelMobileAuthEnrollmentError.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthEnrollmentError;

public interface MirovelMobileAuthEnrollmentHandler {

  void onSuccess();

  void onError(MirovelMobileAuthEnrollmentError error);
}
