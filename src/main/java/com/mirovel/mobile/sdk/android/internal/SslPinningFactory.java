/*
 * A Dagger factory that produces a CertificatePinningSslContext. create only stores the seven
 * providers. get resolves them in a fixed order, calls dependencyProvider and discards its value,
 * and then calls the constructor. That constructor runs the keystore hash check and builds the
 * socket factory, so get can throw SecurityException. A new context is built on each call, so any
 * single-instance behaviour has to come from the component that holds this factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SslPinningFactory implements Factory {

  private final Provider<Context> contextProvider;
  private final Provider<MirovelClientConfigModel> configModelProvider;
  private final Provider<DigestCalculator> hashCheckerProvider;
  private final Provider<KeyManagerProvider2> keyManagerProvider;
  private final Provider<KeyStoreWrapper2> storeWrapperProvider;
  private final Provider<TrustManagerFactory2> trustManagerFactoryProvider;
  /**
   * This provider's value is never passed on, and only the act of resolving it is used.
   */
  private final Provider<?> dependencyProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private SslPinningFactory(final Provider<Context> contextProvider,
      final Provider<MirovelClientConfigModel> configModelProvider,
      final Provider<DigestCalculator> hashCheckerProvider,
      final Provider<KeyManagerProvider2> keyManagerProvider,
      final Provider<KeyStoreWrapper2> storeWrapperProvider,
      final Provider<TrustManagerFactory2> trustManagerFactoryProvider,
      final Provider<?> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.configModelProvider = configModelProvider;
    this.hashCheckerProvider = hashCheckerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.storeWrapperProvider = storeWrapperProvider;
    this.trustManagerFactoryProvider = trustManagerFactoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * The arguments must be in the field order, because providers of different types are told apart
   * only by their position.
   */
  public static SslPinningFactory create(final Provider<Context> contextProvider,
      final Provider<MirovelClientConfigModel> configModelProvider,
      final Provider<DigestCalculator> hashCheckerProvider,
      final Provider<KeyManagerProvider2> keyManagerProvider,
      final Provider<KeyStoreWrapper2> storeWrapperProvider,
      final Provider<TrustManagerFactory2> trustManagerFactoryProvider,
      final Provider<?> dependencyProvider) {
    return new SslPinningFactory(contextProvider, configModelProvider, hashCheckerProvider,
        keyManagerProvider, storeWrapperProvider, trustManagerFactoryProvider, dependencyProvider);
  }

  @Override
  public final Object get() {
    // Providers are resolved in this order, so an exception from an earlier provider stops the
    // later ones from running.
    final Context context = contextProvider.get();
    final MirovelClientConfigModel configModel = configModelProvider.get();
    final DigestCalculator hashChecker = hashCheckerProvider.get();
    final KeyManagerProvider2 keyManagerHelper = keyManagerProvider.get();
    final KeyStoreWrapper2 storeWrapper = storeWrapperProvider.get();
    final TrustManagerFactory2 trustManagerFactory = trustManagerFactoryProvider.get();
    // The result is dropped. The call only makes this provider resolve, so anything it constructs
    // happens before the SSL context is built.
    dependencyProvider.get();
    // Construction validates and loads the pinning keystore, so a tampered or missing resource
    // fails here with a SecurityException that propagates out of get.
    return new CertificatePinningSslContext(context, configModel, hashChecker, keyManagerHelper,
        storeWrapper, trustManagerFactory);
  }
}
