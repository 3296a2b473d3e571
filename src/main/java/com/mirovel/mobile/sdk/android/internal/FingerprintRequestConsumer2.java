/*
 * Consumer that receives a fingerprint authentication result and forwards it to
 * PushAuthCoordinator.handleFingerprintResult. It sends the coordinator, request handler,
 * originating mobile auth request and listener along with the result. All of that context is fixed
 * at construction, so one instance serves one request.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class FingerprintRequestConsumer2 implements Consumer<FingerprintAuthResult> {
  private final PushAuthCoordinator manager;
  private final MirovelMobileAuthWithPushFingerprintRequestHandler handler;
  private final MobileAuthRequest source;
  private final CustomAuthenticationFlow.Listener options;

  public FingerprintRequestConsumer2(final PushAuthCoordinator manager, final MirovelMobileAuthWithPushFingerprintRequestHandler handler,
      final MobileAuthRequest source, final CustomAuthenticationFlow.Listener options) {
    this.manager = manager;
    this.handler = handler;
    this.source = source;
    this.options = options;
  }

  @Override
  public void accept(final FingerprintAuthResult fingerprintAuthResult) throws CloneNotSupportedException {
    PushAuthCoordinator.handleFingerprintResult(manager, handler, source, options, fingerprintAuthResult);
  }
}
