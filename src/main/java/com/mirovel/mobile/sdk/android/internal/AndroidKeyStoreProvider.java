/*
 * Supplies the Android keystore objects needed to create and use EC signing keys: a loaded key
 * store, a key-spec builder, a Signature, and an EC key pair generator bound to the
 * AndroidKeyStore provider. Each call returns a new instance, and the class holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;

import javax.inject.Inject;

public final class AndroidKeyStoreProvider implements KeyStoreAccessor {

  @Inject
  public AndroidKeyStoreProvider() {

  }

  @Override
  public final KeyStore getKeyStore() throws GeneralSecurityException {
    try {
      final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      // AndroidKeyStore takes no stream or password, so it is loaded with null, but it must still
      // be loaded before any KeyStore query can succeed.
      keyStore.load(null);
      return keyStore;
    } catch (Exception e) {
      // Every failure, runtime ones included, is wrapped so callers handle one checked type.
      throw new GeneralSecurityException("Failed to get an instance of AndroidKeyStore", e);
    }
  }

  @Override
  public final KeyGenParameterSpec.Builder newKeySpecBuilder(final String alias) {
    // Keys built from this spec may only sign and verify.
    return new KeyGenParameterSpec.Builder(alias,
        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY);
  }

  @Override
  public final Signature getSignature(final String signatureAlgorithm) throws NoSuchAlgorithmException {
    return Signature.getInstance(signatureAlgorithm);
  }

  @Override
  public final KeyPairGenerator getKeyPairGenerator() throws GeneralSecurityException {
    try {
      // Binding to the AndroidKeyStore provider keeps the generated private key inside the
      // platform keystore.
      return KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
    } catch (Exception e) {
      throw new GeneralSecurityException("Failed to get an instance of EC KeyPair", e);
    }
  }
}
