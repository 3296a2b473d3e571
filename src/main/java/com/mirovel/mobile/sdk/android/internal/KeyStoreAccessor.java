/*
 * Implementations supply the Java security objects that a key manager needs; CryptoHelperFactory
 * passes one to EcdsaKeyManager. Three lookups throw checked security exceptions that callers must
 * handle or declare.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;

/*
 * Gives access to the key store, key pair generation and signatures.
 */
public interface KeyStoreAccessor {

  KeyGenParameterSpec.Builder newKeySpecBuilder(String algorithm);

  KeyPairGenerator getKeyPairGenerator() throws GeneralSecurityException;

  KeyStore getKeyStore() throws GeneralSecurityException;

  Signature getSignature(String algorithm) throws NoSuchAlgorithmException;
}
