/*
 * Decrypts an OpenPGP message with a passphrase-protected private key and can verify a one-pass
 * signature over the payload. Input is decoded, then the first public-key-encrypted packet is
 * located, its key is unlocked, and the content is decrypted. The decrypted message must be
 * compressed data holding an optional one-pass signature list, then literal data, then the
 * signature list. The plaintext is returned only after the integrity check and any signature check
 * pass. The injected parser is not kept; key lookup goes through static PgpKeyParser methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.exception.MirovelPgpException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.jcajce.JcaPGPObjectFactory;
import org.bouncycastle.openpgp.operator.PBESecretKeyDecryptor;
import org.bouncycastle.openpgp.operator.PGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;

public final class PgpDecryptor {

    @Inject
    public PgpDecryptor(final PgpKeyParser pgpKeyParser) {}

    /**
     * Checked PGP and I/O failures from the decrypt-and-verify steps are rethrown as
     * MirovelPgpException, with the original as the cause.
     */
    public byte[] decrypt(final EncryptedKeyData encrypted) {
        try {
            return decryptAndVerify(encrypted);
        } catch (PGPException | IOException e) {
            throw new MirovelPgpException("Failed to decrypt data", e);
        }
    }

    private byte[] decryptAndVerify(final EncryptedKeyData encrypted)
        throws IOException, PGPException {
        final byte[] encryptedInput = encrypted.getEncryptedInput();
        // getDecoderStream accepts both ASCII-armored and binary input, so callers may pass either
        // form.
        final InputStream in = PGPUtil.getDecoderStream(new ByteArrayInputStream(encryptedInput));
        final PGPObjectFactory objectFactory = new JcaPGPObjectFactory(in);

        final Object firstObject = objectFactory.nextObject();

        final PGPEncryptedDataList encryptedDataList;
        // Only one leading object is skipped. Whatever comes next is cast straight to
        // PGPEncryptedDataList.
        if (firstObject instanceof PGPEncryptedDataList) {
            encryptedDataList = (PGPEncryptedDataList) firstObject;
        } else {
            //The first object might be a PGP marker packet
            encryptedDataList = (PGPEncryptedDataList) objectFactory.nextObject();
        }

        // Only the first encrypted-data object is used, and it must be public-key encrypted for
        // the cast to hold.
        final PGPPublicKeyEncryptedData encryptedData =
            (PGPPublicKeyEncryptedData) encryptedDataList.getEncryptedDataObjects().next();

        final long keyId = encryptedData.getKeyID();
        // The key ID stored in the encrypted packet selects which secret key to pull from the
        // encoded private key.
        final PGPSecretKey pgpSecretKey = PgpKeyParser.getSecretKey2(encrypted.getEncodedPrivateKey(), keyId);

        final PGPDigestCalculatorProvider calculatorProvider =
            new JcaPGPDigestCalculatorProviderBuilder().build();

        // The passphrase from the input unlocks the secret key. A wrong passphrase fails in
        // extractPrivateKey with a PGPException.
        final PBESecretKeyDecryptor decryptorFactory =
            new JcePBESecretKeyDecryptorBuilder(calculatorProvider).build(encrypted.getPassPhrase());
        final PGPPrivateKey pgpPrivateKey = pgpSecretKey.extractPrivateKey(decryptorFactory);
        final BcPublicKeyDataDecryptorFactory bcPublicKeyDataDecryptorFactory =
            new BcPublicKeyDataDecryptorFactory(pgpPrivateKey);

        final InputStream decryptedStream = encryptedData.getDataStream(bcPublicKeyDataDecryptorFactory);
        final PGPObjectFactory plainFact = new JcaPGPObjectFactory(decryptedStream);
        final Object message = plainFact.nextObject();

        // Only compressed messages are accepted. A literal or other packet at the top level ends
        // in "Invalid message format".
        if (message instanceof PGPCompressedData) {
            final PGPCompressedData compressedData = (PGPCompressedData) message;

            final InputStream compressedStream = compressedData.getDataStream();
            final PGPObjectFactory pgpFact = new JcaPGPObjectFactory(compressedStream);
            Object nextObject = pgpFact.nextObject();
            final boolean isSigningKeyIncluded = encrypted.isSigningKeyIncluded();

            final PGPOnePassSignature onePassSignature;
            // When a signing key is supplied, a signed message is required. The one-pass signature
            // comes before the data and is initialised with the signer's public key.
            if (isSigningKeyIncluded) {
                if (nextObject instanceof PGPOnePassSignatureList) {
                    final PGPOnePassSignatureList onePassSignatureList = (PGPOnePassSignatureList) nextObject;
                    onePassSignature = onePassSignatureList.get(0);
                    final PgpKeyVerifier pgpKeyVerifier = new PgpKeyVerifier();
                    onePassSignature.init(pgpKeyVerifier, PgpKeyParser.getEncryptionKey(encrypted.getSigningPublicKey()));
                    nextObject = pgpFact.nextObject();
                } else {
                    throw new MirovelPgpException("Cannot verify not signed message");
                }
            } else {
                onePassSignature = null;
            }

            if (nextObject instanceof PGPLiteralData) {
                final PGPLiteralData literalData = (PGPLiteralData) nextObject;
                // The whole payload is read into memory first, because the signature packet
                // follows the literal data.
                final byte[] readData = StreamBytesReader.Companion.readBytes(literalData.getDataStream());

                // The signature packet follows the literal data, so it is read only after the
                // whole payload has been read.
                final PGPSignatureList signatureList =
                    isSigningKeyIncluded ? (PGPSignatureList) pgpFact.nextObject() : null;

                // The integrity check only applies to protected packets, and it is valid only once
                // the data stream has been read fully.
                if (encryptedData.isIntegrityProtected()) {
                    if (!encryptedData.verify()) {
                        throw new PGPException("Message failed integrity check");
                    }
                }

                if (isSigningKeyIncluded) {
                    // The full payload is fed to the signature in a single update and then checked
                    // against the first entry of the trailing signature list.
                    onePassSignature.update(readData);
                    final boolean verify = onePassSignature.verify(signatureList.get(0));

                    if (verify) {
                        return readData;
                    } else {
                        throw new PGPException("Signature verification failed");
                    }
                } else {
                    return readData;
                }
            }
            // Reached when no literal data follows the optional signature list.
            throw new MirovelPgpException("Invalid message format");
        } else {
            throw new MirovelPgpException("Invalid message format");
        }
    }
}
