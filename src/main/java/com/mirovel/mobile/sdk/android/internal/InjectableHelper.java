/*
 * Stateless class whose only member is an injectable no-argument constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class InjectableHelper {
  @Inject
  public InjectableHelper() {
  }
}
