/*
 * Map step that turns the pending-request list into a SortedSet ordered by the manager's timestamp
 * comparator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.SortedSet;

import kotlin.collections.CollectionsKt;

final class SortRequestsFunction implements
    Function<List<MirovelMobileAuthWithPushRequest>, SortedSet<MirovelMobileAuthWithPushRequest>> {
  private final PendingPushAuthRequestsManager owner;

  public SortRequestsFunction(final PendingPushAuthRequestsManager manager) {
    this.owner = manager;
  }

  @Override
  public SortedSet<MirovelMobileAuthWithPushRequest> apply(final List<MirovelMobileAuthWithPushRequest> requests) {
    // Requests whose timestamps compare equal count as duplicates, so the set keeps only the first
    // of them; e.g. requests at times 5, 2, 5 yield a set of two, ordered 2 then 5.
    return CollectionsKt.toSortedSet(requests, owner.timestampComparator);
  }
}
