/*
 * Error callback that forwards a failure, together with the custom authentication flow listener
 * captured at construction, to a static helper on PushAuthCoordinator.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer6 implements Consumer<Throwable> {
  /**
   * The helper is static, so the coordinator instance is kept here and passed as its first
   * argument.
   */
  private final PushAuthCoordinator pushAuthCoordinator;

  private final CustomAuthenticationFlow.Listener listener;

  public ErrorConsumer6(PushAuthCoordinator pushAuthCoordinator,
      CustomAuthenticationFlow.Listener listener) {
    this.pushAuthCoordinator = pushAuthCoordinator;
    this.listener = listener;
  }

  /**
   * Passes the failure and the listener to PushAuthCoordinator.notifyFailure. Nothing is rethrown
   * from here.
   */
  @Override
  public void accept(Throwable throwable) {
    PushAuthCoordinator.notifyFailure(pushAuthCoordinator, listener, throwable);
  }
}
