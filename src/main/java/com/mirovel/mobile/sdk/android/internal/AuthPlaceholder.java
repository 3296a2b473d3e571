/*
 * Holds no state; its @Inject constructor lets Dagger build it with no dependencies.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class AuthPlaceholder {
  @Inject
  public AuthPlaceholder() {
  }
}
