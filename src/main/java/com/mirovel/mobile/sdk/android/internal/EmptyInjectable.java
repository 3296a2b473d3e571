/*
 * Stateless type Dagger builds once per component, as marked @Singleton.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class EmptyInjectable {
  @Inject
  public EmptyInjectable() {
  }
}
