/*
 * Dagger factory that assembles a ClientRegistrationService from five providers: the registration
 * client, a Base64 codec, a basic-auth header factory, a client error mapper and a handshake error
 * mapper. Instances come only from the static create method, because the constructor is private.
 * Each get call pulls one value from every provider and returns a new service, so the factory
 * keeps no instance between calls. Whether the dependencies are shared depends on how the
 * providers are scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientRegistrationFactory implements Factory<ClientRegistrationService> {

  private final Provider<ClientRegistrationClient> clientProvider;
  private final Provider<Base64Codec> base64CodecProvider;
  private final Provider<BasicAuthHeaderFactory> basicAuthHeaderFactoryProvider;
  private final Provider<ClientErrorMapper> clientErrorMapperProvider;
  private final Provider<HandshakeErrorMapper> handshakeErrorMapperProvider;

  private ClientRegistrationFactory(Provider<ClientRegistrationClient> clientProvider, Provider<Base64Codec> base64CodecProvider, Provider<BasicAuthHeaderFactory> basicAuthHeaderFactoryProvider, Provider<ClientErrorMapper> clientErrorMapperProvider, Provider<HandshakeErrorMapper> handshakeErrorMapperProvider) {
    this.clientProvider = clientProvider;
    this.base64CodecProvider = base64CodecProvider;
    this.basicAuthHeaderFactoryProvider = basicAuthHeaderFactoryProvider;
    this.clientErrorMapperProvider = clientErrorMapperProvider;
    this.handshakeErrorMapperProvider = handshakeErrorMapperProvider;
  }

  @Override
  public final ClientRegistrationService get() {
    return new ClientRegistrationService(clientProvider.get(), base64CodecProvider.get(), basicAuthHeaderFactoryProvider.get(), clientErrorMapperProvider.get(), handshakeErrorMapperProvider.get());
  }

  /**
   * The given providers are stored as they are, and nothing is resolved until get is called.
   */
  public static ClientRegistrationFactory create(Provider<ClientRegistrationClient> clientProvider, Provider<Base64Codec> base64CodecProvider, Provider<BasicAuthHeaderFactory> basicAuthHeaderFactoryProvider, Provider<ClientErrorMapper> clientErrorMapperProvider, Provider<HandshakeErrorMapper> handshakeErrorMapperProvider) {
    return new ClientRegistrationFactory(clientProvider, base64CodecProvider, basicAuthHeaderFactoryProvider, clientErrorMapperProvider, handshakeErrorMapperProvider);
  }
}
