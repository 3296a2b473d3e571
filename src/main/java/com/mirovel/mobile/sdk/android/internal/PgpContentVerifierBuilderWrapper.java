/*
 * Adapts PgpKeyVerifier.buildVerifier to the Bouncy Castle PGPContentVerifierBuilder interface, so
 * code that expects a builder gets verifiers produced through PgpKeyVerifier around the wrapped
 * builder.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.operator.PGPContentVerifier;
import org.bouncycastle.openpgp.operator.PGPContentVerifierBuilder;

final class PgpContentVerifierBuilderWrapper implements PGPContentVerifierBuilder {

  private final PGPContentVerifierBuilder builder;

  public PgpContentVerifierBuilderWrapper(final PGPContentVerifierBuilder builder) {
    this.builder = builder;
  }

  @Override
  public final PGPContentVerifier build(final PGPPublicKey publicKey) {
    // Passes both the wrapped builder and the key to PgpKeyVerifier.buildVerifier.
    return PgpKeyVerifier.buildVerifier(this.builder, publicKey);
  }
}
