package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new AuthInfoRepository from the current provider values; any
 * scoping comes from the component.
 */
public final class UserAuthenticatorFactory implements Factory<AuthInfoRepository> {
   private final Provider<AuthStateProvider> repositoryProvider;
   private final Provider<ClaimsBuilder> clientProvider;
   private final Provider<JwtSigner> cacheProvider;
   private final Provider<OAuthConfigFactory> storageProvider;
   private final Provider<JwtAssertionFactory> jwtProvider;
   private final Provider<GsonSerializer> clockProvider;

   @Override
   public AuthInfoRepository get() {
      AuthStateProvider authStateProvider = repositoryProvider.get();
      ClaimsBuilder claimsBuilder = clientProvider.get();
      JwtSigner jwtSigner = cacheProvider.get();
      OAuthConfigFactory oAuthConfigFactory = storageProvider.get();
      JwtAssertionFactory jwtAssertionFactory = jwtProvider.get();
      GsonSerializer gsonSerializer = clockProvider.get();
      // Argument order must match the AuthInfoRepository constructor. Go by the provider types
      // here, not the field names.
      return new AuthInfoRepository(authStateProvider, claimsBuilder, jwtSigner, oAuthConfigFactory, jwtAssertionFactory, gsonSerializer);
   }

   /**
    * Private; instances are obtained through create.
    */
   private UserAuthenticatorFactory(Provider<AuthStateProvider> provider1, Provider<ClaimsBuilder> provider2, Provider<JwtSigner> provider3, Provider<OAuthConfigFactory> provider4, Provider<JwtAssertionFactory> provider5, Provider<GsonSerializer> provider) {
      this.repositoryProvider = provider1;
      this.clientProvider = provider2;
      this.cacheProvider = provider3;
      this.storageProvider = provider4;
      this.jwtProvider = provider5;
      this.clockProvider = provider;
   }

   /**
    * Providers are stored as given and are not resolved until get().
    */
   public static UserAuthenticatorFactory create(Provider<AuthStateProvider> dataProvider, Provider<ClaimsBuilder> claimsBuilderProvider, Provider<JwtSigner> jwtSignerProvider, Provider<OAuthConfigFactory> manager, Provider<JwtAssertionFactory> jwtAssertionFactoryProvider, Provider<GsonSerializer> model) {
      return new UserAuthenticatorFactory(dataProvider, claimsBuilderProvider, jwtSignerProvider, manager, jwtAssertionFactoryProvider, model);
   }
}
