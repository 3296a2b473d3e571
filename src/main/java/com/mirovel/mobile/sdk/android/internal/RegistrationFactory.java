/*
 * Dagger factory that constructs a new MessageExchangeInterceptor on each get(), reading the
 * config model, AES-GCM encryptor, message mapper and byte store from their providers at that
 * time. Only the static create method can build it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationFactory implements Factory<MessageExchangeInterceptor> {
  private final Provider<MirovelClientConfigModel> configModelProvider;
  private final Provider<AesGcmEncryptor> storageProvider;
  private final Provider<HttpMessageMapper> resourceProvider;
  private final Provider<ByteArrayStore> secureStoreProvider;

  private RegistrationFactory(Provider<MirovelClientConfigModel> provider, Provider<AesGcmEncryptor> provider2, Provider<HttpMessageMapper> provider3, Provider<ByteArrayStore> provider4) {
    this.configModelProvider = provider;
    this.storageProvider = provider2;
    this.resourceProvider = provider3;
    this.secureStoreProvider = provider4;
  }

  @Override
  public final MessageExchangeInterceptor get() {
    // Arguments follow field order; swapping providers here changes which dependency the
    // interceptor receives.
    return new MessageExchangeInterceptor(this.configModelProvider.get(), this.storageProvider.get(), this.resourceProvider.get(), this.secureStoreProvider.get());
  }

  public static RegistrationFactory create(Provider<MirovelClientConfigModel> provider, Provider<AesGcmEncryptor> provider2, Provider<HttpMessageMapper> provider3, Provider<ByteArrayStore> provider4) {
    return new RegistrationFactory(provider, provider2, provider3, provider4);
  }
}
