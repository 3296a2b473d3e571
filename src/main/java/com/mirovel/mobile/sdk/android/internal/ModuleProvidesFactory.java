/*
 * Supplies the PreferenceStorage returned by StorageModule.providePayloadEncryption, passing it
 * the shared preferences provider and the JSON serializer taken from the two providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvidesFactory implements Factory {
   private final StorageModule module;
   private final Provider<SharedPreferencesProvider> firstProvider;
   private final Provider<JsonSerializer> secondProvider;

   private ModuleProvidesFactory(StorageModule module, Provider<SharedPreferencesProvider> firstProvider, Provider<JsonSerializer> secondProvider) {
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public static ModuleProvidesFactory create(StorageModule module, Provider<SharedPreferencesProvider> firstProvider, Provider<JsonSerializer> secondProvider) {
      return new ModuleProvidesFactory(module, firstProvider, secondProvider);
   }

   @Override
   public final Object get() {
      SharedPreferencesProvider preferencesProvider = this.firstProvider.get();
      JsonSerializer serializer = this.secondProvider.get();
      PreferenceStorage storage = this.module.providePayloadEncryption(preferencesProvider, serializer);
      // If the module method returns null, checkNotNullFromProvides throws NullPointerException
      // here instead of failing later where the storage is used. The module method runs again on
      // every get, so any caching has to come from the module or the component's scope.
      return Preconditions.checkNotNullFromProvides(storage);
   }
}
