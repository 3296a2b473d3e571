package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Action;

/**
 * Captures the authenticator and handler when built. handleFingerprintRequest runs only when this
 * Action is invoked, on the invoking thread.
 */
final class FingerprintRequestAction implements Action {
   private final FingerprintAuthenticator owner;
   private final MirovelFingerprintAuthenticationRequestHandler handler;

   public FingerprintRequestAction(FingerprintAuthenticator fingerprintAuthenticator, MirovelFingerprintAuthenticationRequestHandler mirovelFingerprintAuthenticationRequestHandler) {
      this.owner = fingerprintAuthenticator;
      this.handler = mirovelFingerprintAuthenticationRequestHandler;
   }

   @Override
   public final void run() {
      FingerprintAuthenticator.handleFingerprintRequest(this.owner, this.handler);
   }
}
