/*
 * The captured manager goes to the static mapError along with each failure, and mapError's result
 * is returned unchanged. A value that is not a Throwable throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Error mapper that delegates each Throwable to AppToWebSingleSignOnManager2.mapError.
 */
final class ThrowableMapper3 implements Function {
   private final AppToWebSingleSignOnManager2 ssoService;

   public ThrowableMapper3(AppToWebSingleSignOnManager2 ssoService) {
      this.ssoService = ssoService;
   }

   @Override
   public final Object apply(Object value) throws Throwable {
      return AppToWebSingleSignOnManager2.mapError(this.ssoService, (Throwable)value);
   }
}
