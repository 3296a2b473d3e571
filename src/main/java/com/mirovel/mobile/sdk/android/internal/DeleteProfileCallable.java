package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class DeleteProfileCallable implements Callable {

  private final MobileAuthEnroller target;

  public DeleteProfileCallable(final MobileAuthEnroller target) {
    this.target = target;
  }

  /**
   * The enroller's session lookup runs only when called, and its result is returned.
   */
  @Override
  public Object call() {
    return MobileAuthEnroller.getAuthenticatedSession(target);
  }
}
