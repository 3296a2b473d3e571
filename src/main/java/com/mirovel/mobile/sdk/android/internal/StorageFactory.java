/*
 * Dagger factory for ConfigLoader. It holds one provider for each constructor dependency: key
 * cipher, Android context, the SQLCipher bridge, the content provider initializer and the user
 * profile repository. The constructor is private, so instances come only from create. Each get
 * call resolves every provider and passes the results to the ConfigLoader constructor in that
 * fixed order.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderInitializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory<ConfigLoader> {

  /**
   * These are providers rather than the objects themselves, so the dependencies are resolved only
   * when get is called.
   */
  private final Provider<KeyCipher> keyCipher;
  private final Provider<Context> context;
  private final Provider<SqlCipherBridge> sqlCipherBridge;
  private final Provider<ContentProviderInitializer> contentProviderInitializer;
  private final Provider<UserProfileRepository2> userProfileRepository;

  private StorageFactory(final Provider<KeyCipher> keyCipher, final Provider<Context> context,
      final Provider<SqlCipherBridge> sqlCipherBridge,
      final Provider<ContentProviderInitializer> contentProviderInitializer,
      final Provider<UserProfileRepository2> userProfileRepository) {
    this.keyCipher = keyCipher;
    this.context = context;
    this.sqlCipherBridge = sqlCipherBridge;
    this.contentProviderInitializer = contentProviderInitializer;
    this.userProfileRepository = userProfileRepository;
  }

  public static StorageFactory create(final Provider<KeyCipher> keyCipher,
      final Provider<Context> context, final Provider<SqlCipherBridge> sqlCipherBridge,
      final Provider<ContentProviderInitializer> contentProviderInitializer,
      final Provider<UserProfileRepository2> userProfileRepository) {
    return new StorageFactory(keyCipher, context, sqlCipherBridge, contentProviderInitializer,
        userProfileRepository);
  }

  @Override
  public ConfigLoader get() {
    // Every get call creates a new ConfigLoader and calls each provider once. Whether any
    // dependency is shared between loaders depends on how its provider is scoped. The argument
    // order must match the ConfigLoader constructor.
    return new ConfigLoader(
        keyCipher.get(),
        context.get(),
        sqlCipherBridge.get(),
        contentProviderInitializer.get(),
        userProfileRepository.get());
  }
}
