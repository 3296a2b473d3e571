/*
 * Dagger factory that builds a new InternalDataCipher on every get() call. Field names do not
 * match the types they supply: storageConfigProvider gives the PinProvider, cipherKeyStoreProvider
 * the ReseedingSecureRandom and securityProviderProvider the PasswordKeyDeriver.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedStorageFactory implements Factory<InternalDataCipher> {
   private final Provider<ReseedingSecureRandom> cipherKeyStoreProvider;
   private final Provider<PasswordKeyDeriver> securityProviderProvider;
   private final Provider<PinProvider> storageConfigProvider;

   /**
    * The parameter order (pin, random, deriver) differs from the field declaration order, so the
    * assignments below must stay as they are.
    */
   private EncryptedStorageFactory(Provider<PinProvider> provider, Provider<ReseedingSecureRandom> provider1, Provider<PasswordKeyDeriver> provider2) {
      this.storageConfigProvider = provider;
      this.cipherKeyStoreProvider = provider1;
      this.securityProviderProvider = provider2;
   }

   public static EncryptedStorageFactory create(Provider<PinProvider> storageConfigProvider1, Provider<ReseedingSecureRandom> cipherKeyStoreProvider1, Provider<PasswordKeyDeriver> securityProviderProvider1) {
      return new EncryptedStorageFactory(storageConfigProvider1, cipherKeyStoreProvider1, securityProviderProvider1);
   }

   @Override
   public final InternalDataCipher get() {
      PinProvider pinProvider = this.storageConfigProvider.get();
      ReseedingSecureRandom secureRandom = this.cipherKeyStoreProvider.get();
      PasswordKeyDeriver keyDeriver = this.securityProviderProvider.get();
      // Each provider is resolved on every call, so the scoping of the three arguments follows
      // their own bindings.
      return new InternalDataCipher(pinProvider, secureRandom, keyDeriver);
   }
}
