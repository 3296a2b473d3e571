/*
 * Singleton SecretKeyFactoryWrapper that looks up a JCA SecretKeyFactory by algorithm name on
 * every call and derives a SecretKey from the given spec. An unknown algorithm throws
 * NoSuchAlgorithmException, and a spec that does not fit the algorithm throws
 * InvalidKeySpecException.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SecretKeyGenerator implements SecretKeyFactoryWrapper {
   @Inject
   public SecretKeyGenerator() {
   }

   @Override
   public final SecretKey generateSecret2(String algorithm, KeySpec keySpec) throws NoSuchAlgorithmException, InvalidKeySpecException {
      return SecretKeyFactory.getInstance(algorithm).generateSecret(keySpec);
   }
}
