/*
 * Rx completion action that reports success to the deregistration handler bound at construction.
 * It takes no input, so it fires once for each completion it is attached to.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;

import io.reactivex.rxjava3.functions.Action;

final class DeregistrationCompleteAction implements Action {
   private final MirovelAuthenticatorDeregistrationHandler handler;

   public DeregistrationCompleteAction(MirovelAuthenticatorDeregistrationHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      handler.onSuccess();
   }

}
