/*
 * Error callback for push fingerprint authentication. It hands the failure, together with the
 * captured request, handler and listener, to PushAuthCoordinator.handleAuthenticationError.
 * Because these are captured at construction, the coordinator receives the request that failed
 * along with its own handler and listener.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushFingerprintErrorConsumer implements Consumer<Throwable> {

  private final PushAuthCoordinator coordinator;
  private final MirovelMobileAuthWithPushFingerprintRequestHandler handler;
  private final MobileAuthRequest request;
  private final MobileAuthHandler.Listener listener;

  public PushFingerprintErrorConsumer(PushAuthCoordinator coordinator, MirovelMobileAuthWithPushFingerprintRequestHandler handler, MobileAuthRequest request, MobileAuthHandler.Listener listener) {
    this.coordinator = coordinator;
    this.handler = handler;
    this.request = request;
    this.listener = listener;
  }

  @Override
  public void accept(Throwable th) {
    coordinator.handleAuthenticationError(request, th, handler, listener);
  }
}
