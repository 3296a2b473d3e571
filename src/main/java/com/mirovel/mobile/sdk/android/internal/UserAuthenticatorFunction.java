package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls toUserAuthenticator with the captured preferred Authenticator (held in the field named request),
 * the captured profile and the emitted Authenticator.
 */
final class UserAuthenticatorFunction implements Function {
   private final CustomAuthenticatorManager owner;
   private final Authenticator request;
   private final UserProfile profile;

   public UserAuthenticatorFunction(CustomAuthenticatorManager customAuthenticatorManager, Authenticator authenticator, UserProfile userProfile) {
      this.owner = customAuthenticatorManager;
      this.request = authenticator;
      this.profile = userProfile;
   }

   @Override
   public final Object apply(Object obj) {
      return CustomAuthenticatorManager.toUserAuthenticator(this.owner, this.request, this.profile, (Authenticator)obj);
   }
}
