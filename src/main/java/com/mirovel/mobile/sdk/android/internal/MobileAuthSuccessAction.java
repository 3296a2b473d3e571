/*
 * Reports a completed mobile authentication by calling the handler's onSuccess with the CustomInfo
 * captured at construction. The call happens only when this Action runs, not when it is created.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.rxjava3.functions.Action;

final class MobileAuthSuccessAction implements Action {
   private final MirovelMobileAuthenticationHandler handler;
   private final CustomInfo customInfo;

   @Override
   public final void run() throws Throwable {
      this.handler.onSuccess(this.customInfo);
   }

   public MobileAuthSuccessAction(MirovelMobileAuthenticationHandler handler, CustomInfo customInfo) {
      this.handler = handler;
      this.customInfo = customInfo;
   }
}
