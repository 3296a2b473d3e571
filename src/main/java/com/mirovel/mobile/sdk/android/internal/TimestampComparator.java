/*
 * Orders push requests by ascending timestamp using Long.compare, which avoids the overflow a
 * subtraction of longs could cause; the stateless INSTANCE is shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import java.util.Comparator;

final class TimestampComparator implements Comparator<MirovelMobileAuthWithPushRequest> {
  public static final TimestampComparator INSTANCE = new TimestampComparator();

  @Override
  public int compare(final MirovelMobileAuthWithPushRequest first, final MirovelMobileAuthWithPushRequest second) {
    return Long.compare(first.getTimestamp(), second.getTimestamp());
  }
}
