package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Action;

/**
 * Captures the authenticator and handler when built. finishWithFallback runs only when this
 * Action is invoked, on the invoking thread.
 */
final class ProfilesCleanedAction implements Action {
   private final FingerprintAuthenticator owner;
   private final MirovelFingerprintAuthenticationRequestHandler handler;

   public ProfilesCleanedAction(FingerprintAuthenticator fingerprintAuthenticator, MirovelFingerprintAuthenticationRequestHandler mirovelFingerprintAuthenticationRequestHandler) {
      this.owner = fingerprintAuthenticator;
      this.handler = mirovelFingerprintAuthenticationRequestHandler;
   }

   @Override
   public final void run() {
      FingerprintAuthenticator.finishWithFallback(this.owner, this.handler);
   }
}
