/*
 * Immutable holder for signing input: the data, an encoded public encryption key, and optionally a
 * signing private key with its passphrase. Builder requires the data and key, withSigningKey adds
 * the optional pair, and build makes the payload. Arrays are cloned on entry and in every getter,
 * so later changes by callers or the builder don't reach a built payload.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class SigningPayload {

  private final byte[] input;
  private final byte[] encryptionKey;
  private final byte[] signingKey;
  private final char[] passphrase;
  private final boolean hasSigningKey;
  private final boolean verified;

  /**
   * The marker byte is unused; this only delegates to the private constructor.
   */
  SigningPayload(final Builder builder, final byte marker) {
    this(builder);
  }

  private SigningPayload(final Builder builder) {
    this.input = builder.input.clone();
    this.encryptionKey = builder.encryptionKey.clone();
    this.signingKey = builder.signingKey.clone();
    this.passphrase = builder.passphrase.clone();
    // Without withSigningKey, the key and passphrase are empty arrays and this is false.
    this.hasSigningKey = builder.signingSet;
    this.verified = false;
  }

  public final byte[] getEncryptionKey() {
    return encryptionKey.clone();
  }

  public final byte[] getSigningKey() {
    return signingKey.clone();
  }

  public final byte[] getInput() {
    return input.clone();
  }

  public final char[] getPassphrase() {
    return passphrase.clone();
  }

  public final boolean isVerified() {
    return verified;
  }

  public final boolean hasSigningKey() {
    return hasSigningKey;
  }

  public static final class Builder {

    private final byte[] input;
    private final byte[] encryptionKey;
    /**
     * Empty defaults let the payload clone these fields even when no signing key was given.
     */
    private byte[] signingKey = new byte[0];
    private char[] passphrase = new char[0];
    private boolean signingSet;

    public Builder(final byte[] input, final byte[] encodedPublicEncryptionKey) {
      if (input == null) {
        throw new IllegalArgumentException("input cannot be null");
      }
      if (encodedPublicEncryptionKey == null) {
        throw new IllegalArgumentException("encodedPublicEncryptionKey cannot be null");
      }

      this.input = input.clone();
      this.encryptionKey = encodedPublicEncryptionKey.clone();
    }

    /**
     * A second call replaces the earlier key and passphrase.
     */
    public final Builder withSigningKey(final byte[] signingPrivateKey, final char[] signingPassPhrase) {
      if (signingPrivateKey == null) {
        throw new IllegalArgumentException("signingPrivateKey cannot be null");
      }
      if (signingPassPhrase == null) {
        throw new IllegalArgumentException("signingPassPhrase cannot be null");
      }

      this.signingKey = signingPrivateKey.clone();
      this.passphrase = signingPassPhrase.clone();
      signingSet = true;
      return this;
    }

    public final SigningPayload build() {
      return new SigningPayload(this, (byte) 0);
    }
  }
}
