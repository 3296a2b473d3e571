/*
 * Supplies Bouncy Castle content verifiers. get wraps the JCA builder in
 * PgpContentVerifierBuilderWrapper, and buildVerifier decides for each key whether the verifier is
 * wrapped to pad short signatures before checking.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.operator.PGPContentVerifier;
import org.bouncycastle.openpgp.operator.PGPContentVerifierBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;

public final class PgpKeyVerifier extends JcaPGPContentVerifierBuilderProvider {

  @Override
  public final PGPContentVerifierBuilder get(final int keyAlgorithm, final int hashAlgorithm) throws PGPException {
    return new PgpContentVerifierBuilderWrapper(super.get(keyAlgorithm, hashAlgorithm));
  }

  static PGPContentVerifier buildVerifier(final PGPContentVerifierBuilder builder, final PGPPublicKey pgpPublicKey) {
    try {
      final int algorithm = pgpPublicKey.getAlgorithm();
      // RSA keys (general, encrypt and sign) get signatures padded to the key length in bytes
      if (algorithm == 1 || algorithm == 2 || algorithm == 3) {
        // Bit strength divided by eight gives the expected signature length in bytes; for example,
        // a 2048-bit key gives 256.
        final int keySize = pgpPublicKey.getBitStrength() / 8;
        return new PgpPaddedContentVerifier(builder.build(pgpPublicKey), keySize);
      }
      return builder.build(pgpPublicKey);
    } catch (final Throwable throwable) {
      // Any failure, including the checked PGPException, is rethrown as it is without being
      // declared.
      throw sneakyThrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
    throw (T) throwable;
  }
}
