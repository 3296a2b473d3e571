/*
 * Forwards stream errors to an authentication handler after converting them with
 * AuthenticationErrorMapper.toAuthenticationError. The repository field is stored at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer5 implements Consumer {
   private final UserAuthenticator2 repository;
   private final MirovelAuthenticationHandler errorHandler;

   @Override
   public final void accept(Object error) throws Throwable {
      // Each accepted value must be a Throwable, since it is cast before conversion.
      this.errorHandler.onError(AuthenticationErrorMapper.toAuthenticationError((Throwable)error));
   }

   public ErrorConsumer5(UserAuthenticator2 repository, MirovelAuthenticationHandler errorHandler) {
      this.repository = repository;
      this.errorHandler = errorHandler;
   }
}
