package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ClientRegistrar on every get(); this code keeps no instance, so
 * any scoping comes from the binding.
 */
public final class RegistrationHandlerFactory2 implements Factory<ClientRegistrar> {
   private final Provider<ClientRegistrationClient> clientRegistrationClient;
   private final Provider<Base64Codec> base64Encoder;
   private final Provider<AppRegistrationErrorMapper> deviceRegistrationStore;
   private final Provider<ClientRegistrationErrorMapper> deviceInfoProvider;

   private RegistrationHandlerFactory2(Provider<ClientRegistrationClient> clientRegistrationClient, Provider<Base64Codec> base64Encoder, Provider<AppRegistrationErrorMapper> deviceRegistrationStore, Provider<ClientRegistrationErrorMapper> deviceInfoProvider) {
      this.clientRegistrationClient = clientRegistrationClient;
      this.base64Encoder = base64Encoder;
      this.deviceRegistrationStore = deviceRegistrationStore;
      this.deviceInfoProvider = deviceInfoProvider;
   }

   /**
    * The constructor is private, so instances only come from create().
    */
   public static RegistrationHandlerFactory2 create(Provider<ClientRegistrationClient> clientRegistrationClient, Provider<Base64Codec> base64Encoder, Provider<AppRegistrationErrorMapper> deviceRegistrationStore, Provider<ClientRegistrationErrorMapper> deviceInfoProvider) {
      return new RegistrationHandlerFactory2(clientRegistrationClient, base64Encoder, deviceRegistrationStore, deviceInfoProvider);
   }

   @Override
   public final ClientRegistrar get() {
      // deviceRegistrationStore supplies the AppRegistrationErrorMapper and deviceInfoProvider the
      // ClientRegistrationErrorMapper; ClientRegistrar takes them in this order.
      ClientRegistrationClient client = this.clientRegistrationClient.get();
      Base64Codec codec = this.base64Encoder.get();
      AppRegistrationErrorMapper appErrorMapper = this.deviceRegistrationStore.get();
      ClientRegistrationErrorMapper clientErrorMapper = this.deviceInfoProvider.get();
      return new ClientRegistrar(client, codec, appErrorMapper, clientErrorMapper);
   }
}
