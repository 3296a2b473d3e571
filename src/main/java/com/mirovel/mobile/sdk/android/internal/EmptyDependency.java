/*
 * Stateless type that Dagger can construct through its @Inject constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class EmptyDependency {
  @Inject
  public EmptyDependency() {
  }
}
