/*
 * Holds an encrypted input, an encoded private key, a passphrase and an optional signing public
 * key, built through the nested Builder. Arrays are copied when handed to the builder, again when
 * an instance is built, and again by each getter. A caller therefore cannot change stored contents
 * by mutating an array it passed in or received. The signing key defaults to an empty array, with
 * a separate flag recording whether it was set.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class EncryptedKeyData {

    private final char[] passPhrase;
    private final byte[] encryptedInput;
    private final byte[] encodedPrivateKey;
    private final byte[] signingPublicKey;
    private final boolean hasSigningKey;

    /**
     * Copying again here gives each instance built from the same builder its own arrays.
     */
    private EncryptedKeyData(Builder builder) {
        encryptedInput = builder.encryptedInput.clone();
        encodedPrivateKey = builder.encodedPrivateKey.clone();
        passPhrase = builder.passPhrase.clone();
        signingPublicKey = builder.signingPublicKey.clone();
        hasSigningKey = builder.hasSigningPublicKey;
    }

    public byte[] getEncryptedInput() {
        return encryptedInput.clone();
    }

    public byte[] getEncodedPrivateKey() {
        return encodedPrivateKey.clone();
    }

    /**
     * The caller gets a copy and can wipe it after use without affecting the stored passphrase.
     */
    public char[] getPassPhrase() {
        return passPhrase.clone();
    }

    public byte[] getSigningPublicKey() {
        return signingPublicKey.clone();
    }

    public boolean isSigningKeyIncluded() {
        return hasSigningKey;
    }

    public static final class Builder {

        private final byte[] encryptedInput;
        private final byte[] encodedPrivateKey;
        private final char[] passPhrase;
        /**
         * The empty default keeps the clone in the outer constructor from meeting null when no
         * signing key was set. The flag distinguishes that case from a deliberately set empty key:
         * setSigningPublicKey(new byte[0]) gives an empty key but a true flag.
         */
        private byte[] signingPublicKey = new byte[0];
        private boolean hasSigningPublicKey;

        /**
         * @param hsmEncryptedInput         Encrypted input
         * @param encodedPrivateKey         Encoded private key
         * @param passPhraseForPrivateKey   Passphrase for the private key
         */
       public Builder (final byte[] hsmEncryptedInput, final byte[] encodedPrivateKey, final char[] passPhraseForPrivateKey){

           // All three required inputs are checked before any copy is made, and a null one throws
           // IllegalArgumentException.
           if (hsmEncryptedInput == null) {
                    throw new IllegalArgumentException("encryptedInput cannot be null");
           }

           if (encodedPrivateKey == null) {
                    throw new IllegalArgumentException("encodedPrivateKey cannot be null");
           }

           if (passPhraseForPrivateKey == null) {
                    throw new IllegalArgumentException("passPhrase cannot be null");
           }

           this.encryptedInput = hsmEncryptedInput.clone();
           this.encodedPrivateKey = encodedPrivateKey.clone();
           this.passPhrase = passPhraseForPrivateKey.clone();
       }

        /**
         * @param sigingPublicKey   Public signing key
         * @return this builder
         */
        public Builder setSigningPublicKey(final byte[] sigingPublicKey) {
            if(sigingPublicKey == null){
                throw new IllegalArgumentException("signingPublicKey cannot be null");
            }
            this.signingPublicKey = sigingPublicKey.clone();
            this.hasSigningPublicKey = true;
            return this;
        }

        public EncryptedKeyData build(){
            return new EncryptedKeyData(this);
        }
    }
}
