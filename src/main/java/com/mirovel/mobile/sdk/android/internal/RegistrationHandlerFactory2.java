/*
 * Dagger factory that builds a new ClientRegistrar on each get() call. It combines the
 * registration client, the Base64 codec and two error mappers, and it resolves every provider
 * afresh on each call, so their scoping follows their own bindings. The constructor is private, so
 * create is the only way to obtain an instance, and its four provider arguments must be passed in
 * the order client, codec, app-registration mapper, client-registration mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationHandlerFactory2 implements Factory<ClientRegistrar> {
   private final Provider<ClientRegistrationClient> clientRegistrationClient;
   private final Provider<Base64Codec> base64Encoder;
   private final Provider<AppRegistrationErrorMapper> appRegistrationErrorMapperProvider;
   private final Provider<ClientRegistrationErrorMapper> clientRegistrationErrorMapperProvider;

   private RegistrationHandlerFactory2(Provider<ClientRegistrationClient> clientRegistrationClient, Provider<Base64Codec> base64Encoder, Provider<AppRegistrationErrorMapper> appRegistrationErrorMapperProvider, Provider<ClientRegistrationErrorMapper> clientRegistrationErrorMapperProvider) {
      this.clientRegistrationClient = clientRegistrationClient;
      this.base64Encoder = base64Encoder;
      this.appRegistrationErrorMapperProvider = appRegistrationErrorMapperProvider;
      this.clientRegistrationErrorMapperProvider = clientRegistrationErrorMapperProvider;
   }

   public static RegistrationHandlerFactory2 create(Provider<ClientRegistrationClient> clientRegistrationClient, Provider<Base64Codec> base64Encoder, Provider<AppRegistrationErrorMapper> appRegistrationErrorMapperProvider, Provider<ClientRegistrationErrorMapper> clientRegistrationErrorMapperProvider) {
      return new RegistrationHandlerFactory2(clientRegistrationClient, base64Encoder, appRegistrationErrorMapperProvider, clientRegistrationErrorMapperProvider);
   }

   @Override
   public final ClientRegistrar get() {
      // appRegistrationErrorMapperProvider supplies the AppRegistrationErrorMapper and
      // clientRegistrationErrorMapperProvider the ClientRegistrationErrorMapper; ClientRegistrar takes them in this order.
      ClientRegistrationClient client = this.clientRegistrationClient.get();
      Base64Codec codec = this.base64Encoder.get();
      AppRegistrationErrorMapper appErrorMapper = this.appRegistrationErrorMapperProvider.get();
      ClientRegistrationErrorMapper clientErrorMapper = this.clientRegistrationErrorMapperProvider.get();
      // Client and codec come first, then the two mappers. Because all four argument types differ,
      // a wrong order fails at compile time rather than at runtime.
      return new ClientRegistrar(client, codec, appErrorMapper, clientErrorMapper);
   }
}
