/*
 * A Consumer that holds an AccessManager and passes each emitted Boolean to the static
 * AccessManager.updateAuthenticated with that manager.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class BooleanConsumer implements Consumer {
  private final AccessManager owner;

  public BooleanConsumer(AccessManager accessManager) {
    this.owner = accessManager;
  }

  @Override
  public final void accept(Object obj) {
    // Forwards each emitted value to updateAuthenticated unchanged.
    AccessManager.updateAuthenticated(this.owner, (Boolean) obj);
  }
}
