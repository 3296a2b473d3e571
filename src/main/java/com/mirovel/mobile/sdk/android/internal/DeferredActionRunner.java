/*
 * The coordinator is passed as the first argument because startFingerprintAuthentication is
 * static. Anything the call throws escapes run, so when this Action sits in an RxJava Completable,
 * it becomes that chain's error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action that calls PushAuthCoordinator.startFingerprintAuthentication with the captured request and listener, only
 * when the completable runs.
 */
final class DeferredActionRunner implements Action {
   private final PushAuthCoordinator presenter;
   private final MobileAuthRequest request;
   private final CustomAuthenticationFlow.Listener callback;

   public DeferredActionRunner(PushAuthCoordinator mCoordinator, MobileAuthRequest mobileAuthRequest, CustomAuthenticationFlow.Listener listener) {
      this.presenter = mCoordinator;
      this.request = mobileAuthRequest;
      this.callback = listener;
   }

   @Override
   public final void run() throws Throwable {
      PushAuthCoordinator.startFingerprintAuthentication(this.presenter, this.request, this.callback);
   }
}
