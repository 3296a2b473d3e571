/*
 * Builds PayloadEncryptionHandshaker instances for Dagger from eight injected providers, one for
 * each argument of the handshaker's constructor. The factory holds only providers, so nothing is
 * resolved until get is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadEncryptionHandshakerFactory implements Factory<PayloadEncryptionHandshaker> {
  private final Provider<MirovelClientConfigModel> clientConfigModelProvider;
  private final Provider<AuthInfoRepository> authInfoRepositoryProvider;
  private final Provider<ClientStore2> clientStoreProvider;
  private final Provider<Base64Codec> codecProvider;
  private final Provider<JsonSerializer> jsonSerializerProvider;
  private final Provider<EcdsaKeyManager> keyManagerProvider;
  private final Provider<DataProvider> dataProviderProvider;
  private final Provider<ByteArrayStore> byteArrayStoreProvider;

  /**
   * Providers are stored in the same order the handshaker's constructor takes their values. Every
   * type differs, so a mismatched order fails to compile rather than silently mixing parts.
   */
  private PayloadEncryptionHandshakerFactory(Provider<MirovelClientConfigModel> provider, Provider<AuthInfoRepository> provider2, Provider<ClientStore2> provider3, Provider<Base64Codec> provider4, Provider<JsonSerializer> provider5, Provider<EcdsaKeyManager> provider6, Provider<DataProvider> provider7, Provider<ByteArrayStore> provider8) {
    this.clientConfigModelProvider = provider;
    this.authInfoRepositoryProvider = provider2;
    this.clientStoreProvider = provider3;
    this.codecProvider = provider4;
    this.jsonSerializerProvider = provider5;
    this.keyManagerProvider = provider6;
    this.dataProviderProvider = provider7;
    this.byteArrayStoreProvider = provider8;
  }

  /**
   * The constructor is private, so this static method is the only way to make the factory. It
   * performs no checks on the providers it receives.
   */
  public static PayloadEncryptionHandshakerFactory create(Provider<MirovelClientConfigModel> provider, Provider<AuthInfoRepository> provider2, Provider<ClientStore2> provider3, Provider<Base64Codec> provider4, Provider<JsonSerializer> provider5, Provider<EcdsaKeyManager> provider6, Provider<DataProvider> provider7, Provider<ByteArrayStore> provider8) {
    return new PayloadEncryptionHandshakerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }

  @Override
  public PayloadEncryptionHandshaker get() {
    // Each provider's get runs in field order on every call, and a new handshaker is built every
    // time. Whether the config, repositories, codecs, key manager and stores are shared between
    // handshakers depends on how each provider is scoped.
    return new PayloadEncryptionHandshaker(this.clientConfigModelProvider.get(), this.authInfoRepositoryProvider.get(), this.clientStoreProvider.get(), this.codecProvider.get(), this.jsonSerializerProvider.get(), this.keyManagerProvider.get(), this.dataProviderProvider.get(), this.byteArrayStoreProvider.get());
  }
}
