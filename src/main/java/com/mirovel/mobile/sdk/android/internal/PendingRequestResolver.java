/*
 * flatMap step of the pending-request chain: given the cached Version info, it returns the Single
 * of requests loaded by the manager's requestRepository, so the chain waits on that load before
 * continuing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

final class PendingRequestResolver implements Function<Version, SingleSource<List<MirovelMobileAuthWithPushRequest>>> {
  private final PendingPushAuthRequestsManager owner;

  public PendingRequestResolver(final PendingPushAuthRequestsManager manager) {
    this.owner = manager;
  }

  @Override
  public SingleSource<List<MirovelMobileAuthWithPushRequest>> apply(final Version info) {
    return owner.requestRepository.loadRequests(info);
  }
}
