/*
 * Dagger module supplying crypto objects: a singleton PGP signer built around a SHA256WithRSA
 * Signature, and an unscoped SHA1PRNG SecureRandom. If an algorithm is unavailable, the provider
 * throws an unchecked exception at injection time.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.Module;
import dagger.Provides;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;

import javax.inject.Named;
import javax.inject.Singleton;

import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyConverter;

@Module
public final class CryptoModule {

  @Provides
  @Singleton
  PgpSigner createSignature(ProfileStore profileRepository, PinProvider pinProvider, Base64Codec base64Codec,
      PgpKeyParser pgpKeyParser, PgpKeyGenerator pgpKeyGenerator) {
    try {
      // Because the provider is singleton-scoped, this Signature is created once and the signer
      // keeps it for the component's lifetime.
      Signature signature = Signature.getInstance("SHA256WithRSA");
      return new PgpSigner(profileRepository, pinProvider, signature, new JcaPGPKeyConverter(), base64Codec, pgpKeyParser, pgpKeyGenerator);
    } catch (NoSuchAlgorithmException e) {
      throw new SecurityException("Unable to initialize signature algorithm", e);
    }
  }

  /**
   * This provider has no scope annotation, so each injection point receives its own SecureRandom
   * instance.
   */
  @Provides
  @Named("SHA1PRNG")
  SecureRandom createSecureRandom() {
    try {
      return SecureRandom.getInstance("SHA1PRNG");
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }
}
