/*
 * Callback that returns pending push authentication requests as a set, or a
 * MirovelPendingMobileAuthWithPushRequestError on failure.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelPendingMobileAuthWithPushRequestError;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import java.util.Set;

public interface MirovelPendingMobileAuthWithPushRequestsHandler {

  /**
   * The Set type promises no particular order among the requests.
   */
  void onSuccess(final Set<MirovelMobileAuthWithPushRequest> mirovelMobileAuthRequests);

  void onError(final MirovelPendingMobileAuthWithPushRequestError errorCode);
}
