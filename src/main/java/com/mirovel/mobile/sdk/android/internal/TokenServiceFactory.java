/*
 * Dagger factory that builds a new AuthenticatorRegistry on every get() from seven providers. It
 * implements Factory<AuthenticatorRegistry> rather than the raw type, so get() returns the
 * concrete type and callers need no cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenServiceFactory implements Factory<AuthenticatorRegistry> {
   /**
    * Each provider field feeds the AuthenticatorRegistry constructor argument of the same type, in
    * declaration order.
    */
   private final Provider<OAuthClient> oAuthClientProvider;
   private final Provider<UserProfileHolder> userProfileHolderProvider;
   private final Provider<UserSessionStore> userSessionStoreProvider;
   private final Provider<ProfileHolder> profileHolderProvider;
   private final Provider<ErrorMapper2> errorMapper2Provider;
   private final Provider<AuthErrorMapper> authErrorMapperProvider;
   private final Provider<AuthErrorMapper2> authErrorMapper2Provider;

   @Override
   public AuthenticatorRegistry get() {
      OAuthClient oAuthClient = oAuthClientProvider.get();
      UserProfileHolder userProfileHolder = userProfileHolderProvider.get();
      UserSessionStore userSessionStore = userSessionStoreProvider.get();
      ProfileHolder profileHolder = profileHolderProvider.get();
      ErrorMapper2 errorMapper2 = errorMapper2Provider.get();
      AuthErrorMapper authErrorMapper = authErrorMapperProvider.get();
      AuthErrorMapper2 authErrorMapper2 = authErrorMapper2Provider.get();
      // This argument order must match AuthenticatorRegistry's constructor; a new dependency needs
      // a field, a constructor and create parameter, and a resolution here at the same position.
      return new AuthenticatorRegistry(oAuthClient, userProfileHolder, userSessionStore, profileHolder, errorMapper2, authErrorMapper, authErrorMapper2);
   }

   /**
    * Private; outside code goes through create, which forwards the same seven providers in the
    * same order.
    */
   private TokenServiceFactory(Provider<OAuthClient> oAuthClientProvider, Provider<UserProfileHolder> userProfileHolderProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<ProfileHolder> profileHolderProvider, Provider<ErrorMapper2> errorMapper2Provider, Provider<AuthErrorMapper> authErrorMapperProvider, Provider<AuthErrorMapper2> authErrorMapper2Provider) {
      this.oAuthClientProvider = oAuthClientProvider;
      this.userProfileHolderProvider = userProfileHolderProvider;
      this.userSessionStoreProvider = userSessionStoreProvider;
      this.profileHolderProvider = profileHolderProvider;
      this.errorMapper2Provider = errorMapper2Provider;
      this.authErrorMapperProvider = authErrorMapperProvider;
      this.authErrorMapper2Provider = authErrorMapper2Provider;
   }

   public static TokenServiceFactory create(Provider<OAuthClient> oAuthClientProvider, Provider<UserProfileHolder> userProfileHolderProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<ProfileHolder> profileHolderProvider, Provider<ErrorMapper2> errorMapper2Provider, Provider<AuthErrorMapper> authErrorMapperProvider, Provider<AuthErrorMapper2> authErrorMapper2Provider) {
      return new TokenServiceFactory(oAuthClientProvider, userProfileHolderProvider, userSessionStoreProvider, profileHolderProvider, errorMapper2Provider, authErrorMapperProvider, authErrorMapper2Provider);
   }
}
