/*
 * Dagger factory for AuthInfoRepository. It holds one Provider per constructor dependency, and
 * each get() pulls a value from every provider in field order and builds a new repository. Whether
 * a dependency is shared or recreated depends on how its Provider is bound, not on this class.
 * Instances come only from create, since the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAuthenticatorFactory implements Factory<AuthInfoRepository> {
   private final Provider<AuthStateProvider> authStateProviderProvider;
   private final Provider<ClaimsBuilder> claimsBuilderProvider;
   private final Provider<JwtSigner> jwtSignerProvider;
   private final Provider<OAuthConfigFactory> oAuthConfigFactoryProvider;
   private final Provider<JwtAssertionFactory> jwtAssertionFactoryProvider;
   private final Provider<GsonSerializer> gsonSerializerProvider;

   @Override
   public AuthInfoRepository get() {
      // If a provider throws, the build stops before the AuthInfoRepository constructor runs, and
      // the providers after it are not called.
      AuthStateProvider authStateProvider = authStateProviderProvider.get();
      ClaimsBuilder claimsBuilder = claimsBuilderProvider.get();
      JwtSigner jwtSigner = jwtSignerProvider.get();
      OAuthConfigFactory oAuthConfigFactory = oAuthConfigFactoryProvider.get();
      JwtAssertionFactory jwtAssertionFactory = jwtAssertionFactoryProvider.get();
      GsonSerializer gsonSerializer = gsonSerializerProvider.get();
      // The argument order must match the AuthInfoRepository constructor, which takes the six
      // dependencies in the same order as the fields.
      return new AuthInfoRepository(authStateProvider, claimsBuilder, jwtSigner, oAuthConfigFactory, jwtAssertionFactory, gsonSerializer);
   }

   private UserAuthenticatorFactory(Provider<AuthStateProvider> authStateProviderProvider, Provider<ClaimsBuilder> claimsBuilderProvider, Provider<JwtSigner> jwtSignerProvider, Provider<OAuthConfigFactory> oAuthConfigFactoryProvider, Provider<JwtAssertionFactory> jwtAssertionFactoryProvider, Provider<GsonSerializer> gsonSerializerProvider) {
      this.authStateProviderProvider = authStateProviderProvider;
      this.claimsBuilderProvider = claimsBuilderProvider;
      this.jwtSignerProvider = jwtSignerProvider;
      this.oAuthConfigFactoryProvider = oAuthConfigFactoryProvider;
      this.jwtAssertionFactoryProvider = jwtAssertionFactoryProvider;
      this.gsonSerializerProvider = gsonSerializerProvider;
   }

   /**
    * Stores the six providers without calling them, so no dependency is resolved until get() is
    * invoked.
    */
   public static UserAuthenticatorFactory create(Provider<AuthStateProvider> authStateProviderProvider, Provider<ClaimsBuilder> claimsBuilderProvider, Provider<JwtSigner> jwtSignerProvider, Provider<OAuthConfigFactory> oAuthConfigFactoryProvider, Provider<JwtAssertionFactory> jwtAssertionFactoryProvider, Provider<GsonSerializer> gsonSerializerProvider) {
      return new UserAuthenticatorFactory(authStateProviderProvider, claimsBuilderProvider, jwtSignerProvider, oAuthConfigFactoryProvider, jwtAssertionFactoryProvider, gsonSerializerProvider);
   }
}
