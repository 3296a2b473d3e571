/*
 * An empty class whose injectable no-argument constructor lets the dependency graph create it with
 * no inputs.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class InjectableHolder {
   @Inject
   public InjectableHolder() {
   }
}
