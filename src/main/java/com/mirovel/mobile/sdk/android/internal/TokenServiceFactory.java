package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new AuthenticatorRegistry, resolving all seven providers at
 * that moment.
 */
public final class TokenServiceFactory implements Factory<AuthenticatorRegistry> {
   private final Provider<OAuthClient> oAuthClientProvider;
   private final Provider<UserProfileHolder> httpProvider;
   private final Provider<UserSessionStore> dataProvider;
   private final Provider<ProfileHolder> storageProvider;
   private final Provider<ErrorMapper2> configProvider;
   private final Provider<AuthErrorMapper> keyProvider;
   private final Provider<AuthErrorMapper2> sessionProvider;

   @Override
   public AuthenticatorRegistry get() {
      OAuthClient oAuthClient = oAuthClientProvider.get();
      UserProfileHolder userProfileHolder = httpProvider.get();
      UserSessionStore userSessionStore = dataProvider.get();
      ProfileHolder profileHolder = storageProvider.get();
      ErrorMapper2 errorMapper2 = configProvider.get();
      AuthErrorMapper authErrorMapper = keyProvider.get();
      AuthErrorMapper2 authErrorMapper2 = sessionProvider.get();
      // Argument order must match the AuthenticatorRegistry constructor. The two error-mapper
      // types sit next to each other, so keep their order.
      return new AuthenticatorRegistry(oAuthClient, userProfileHolder, userSessionStore, profileHolder, errorMapper2, authErrorMapper, authErrorMapper2);
   }

   /**
    * Private; instances are obtained through create.
    */
   private TokenServiceFactory(Provider<OAuthClient> provider1, Provider<UserProfileHolder> provider2, Provider<UserSessionStore> provider3, Provider<ProfileHolder> provider4, Provider<ErrorMapper2> provider5, Provider<AuthErrorMapper> provider6, Provider<AuthErrorMapper2> provider) {
      this.oAuthClientProvider = provider1;
      this.httpProvider = provider2;
      this.dataProvider = provider3;
      this.storageProvider = provider4;
      this.configProvider = provider5;
      this.keyProvider = provider6;
      this.sessionProvider = provider;
   }

   /**
    * Providers are stored in the order given and are not resolved until get().
    */
   public static TokenServiceFactory create(Provider<OAuthClient> oAuthClient, Provider<UserProfileHolder> storage, Provider<UserSessionStore> provider, Provider<ProfileHolder> profileHolder, Provider<ErrorMapper2> handler, Provider<AuthErrorMapper> store, Provider<AuthErrorMapper2> session) {
      return new TokenServiceFactory(oAuthClient, storage, provider, profileHolder, handler, store, session);
   }
}
