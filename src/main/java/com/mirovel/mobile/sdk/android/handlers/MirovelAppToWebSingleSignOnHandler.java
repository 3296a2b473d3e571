/*
 * Callback pair through which a caller receives either a MirovelAppToWebSingleSignOn result object
 * or a typed error object.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

public interface MirovelAppToWebSingleSignOnHandler {
  void onSuccess(final MirovelAppToWebSingleSignOn mirovelAppToWebSingleSignOn);

  void onError(final MirovelAppToWebSingleSignOnError error);
}
