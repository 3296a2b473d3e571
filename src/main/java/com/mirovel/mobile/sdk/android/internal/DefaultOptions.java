/*
 * Injectable class with no state and no behaviour beyond its constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class DefaultOptions {

  @Inject
  public DefaultOptions() {}
}
