/*
 * Wraps UserAuthenticator2.startAuthentication in an RxJava Action, so authentication begins only
 * when the chain holding this action runs it. The authenticator, profile and handler are captured
 * at construction and passed through unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class AuthenticateUserAction implements Action {
   private final UserAuthenticator2 authenticator;
   private final UserProfile userProfile;
   private final Authenticator pinCallback;
   private final MirovelAuthenticationHandler handler;

   /**
    * The constructor parameter cService is stored as pinCallback and becomes the second argument
    * of startAuthentication.
    */
   public AuthenticateUserAction(UserAuthenticator2 authenticator, UserProfile userProfile, Authenticator cService, MirovelAuthenticationHandler handler) {
      this.authenticator = authenticator;
      this.userProfile = userProfile;
      this.pinCallback = cService;
      this.handler = handler;
   }

   @Override
   public final void run() throws Throwable {
      this.authenticator.startAuthentication(this.userProfile, this.pinCallback, this.handler);
   }
}
