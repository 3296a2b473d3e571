/*
 * Rx consumer that ignores the emitted value and calls AuthClient.logoutWithHandler with the
 * client and handler captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class LogoutConsumer implements Consumer {
   private final AuthClient logoutManager;
   private final MirovelLogoutHandler handler;

   public LogoutConsumer(AuthClient logoutManager, MirovelLogoutHandler handler) {
      this.logoutManager = logoutManager;
      this.handler = handler;
   }

   @Override
   public final void accept(Object value) {
      AuthClient.logoutWithHandler(this.logoutManager, this.handler);
   }
}
