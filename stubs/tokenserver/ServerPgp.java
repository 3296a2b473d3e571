// Stands in for the token server's PGP side (server key, encrypt+sign to the app, decrypt from the app), for the token server stand-in.
package tokenserver;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.bc.BcPGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;

/**
 * One server PGP key (an RSA 2048 RSA_GENERAL master key, no subkeys) with the two message directions the
 * SDK uses: to the app, encrypted without an integrity packet, ZIP-compressed, with a one-pass SHA-256
 * signature around binary literal data; from the app, decrypted with this key and read to the end.
 */
final class ServerPgp {

    private static final SecureRandom RANDOM = new SecureRandom();

    final PGPPublicKeyRing publicRing;
    private final PGPPrivateKey privateKey;

    ServerPgp(String userId) throws PGPException {
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        generator.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), RANDOM, 2048, 12));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        PGPKeyPair keyPair = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, pair, new Date());
        PGPKeyRingGenerator rings = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, keyPair, userId,
                new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1), null, null,
                new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256), null);
        publicRing = rings.generatePublicKeyRing();
        privateKey = keyPair.getPrivateKey();
    }

    /** The first encryption key of a public key ring given armored or binary. */
    static PGPPublicKey encryptionKey(byte[] ring) throws IOException, PGPException {
        BcPGPPublicKeyRingCollection rings = new BcPGPPublicKeyRingCollection(PGPUtil.getDecoderStream(new ByteArrayInputStream(ring)));
        for (Iterator<PGPPublicKeyRing> r = rings.getKeyRings(); r.hasNext(); ) {
            for (Iterator<PGPPublicKey> k = r.next().getPublicKeys(); k.hasNext(); ) {
                PGPPublicKey key = k.next();
                if (key.isEncryptionKey()) {
                    return key;
                }
            }
        }
        throw new PGPException("No encryption key in the key ring");
    }

    /** Base64 of the armored message carrying data to the holder of recipient, signed by this key. */
    String encryptAndSign(byte[] data, PGPPublicKey recipient) throws IOException, PGPException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ArmoredOutputStream armored = new ArmoredOutputStream(bytes)) {
            PGPEncryptedDataGenerator encryption = new PGPEncryptedDataGenerator(
                    new BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).setWithIntegrityPacket(true).setSecureRandom(RANDOM));
            encryption.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(recipient).setSecureRandom(RANDOM));
            try (OutputStream encrypted = encryption.open(armored, new byte[1 << 12]);
                 OutputStream compressed = new PGPCompressedDataGenerator(PGPCompressedData.ZIP).open(encrypted)) {
                PGPSignatureGenerator signature = new PGPSignatureGenerator(
                        new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256));
                signature.init(PGPSignature.BINARY_DOCUMENT, privateKey);
                signature.generateOnePassVersion(false).encode(compressed);
                try (OutputStream literal = new PGPLiteralDataGenerator().open(compressed, PGPLiteralData.BINARY, "", data.length, new Date())) {
                    literal.write(data);
                }
                signature.update(data);
                signature.generate().encode(compressed);
            }
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** The literal data of a message encrypted to this key (armored or binary, optionally base64). */
    byte[] decrypt(String message) throws IOException, PGPException {
        byte[] raw = message.trim().startsWith("-----") ? message.getBytes("UTF-8") : Base64.getMimeDecoder().decode(message);
        BcPGPObjectFactory objects = new BcPGPObjectFactory(PGPUtil.getDecoderStream(new ByteArrayInputStream(raw)));
        Object next = objects.nextObject();
        while (next != null && !(next instanceof PGPEncryptedDataList)) {
            next = objects.nextObject();
        }
        if (next == null) {
            throw new PGPException("No encrypted data");
        }
        PGPPublicKeyEncryptedData data = null;
        for (Object candidate : (PGPEncryptedDataList) next) {
            if (candidate instanceof PGPPublicKeyEncryptedData
                    && ((PGPPublicKeyEncryptedData) candidate).getKeyID() == privateKey.getKeyID()) {
                data = (PGPPublicKeyEncryptedData) candidate;
            }
        }
        if (data == null) {
            throw new PGPException("Not encrypted to the server key");
        }
        byte[] plain = literal(data.getDataStream(new BcPublicKeyDataDecryptorFactory(privateKey)));
        if (data.isIntegrityProtected() && !data.verify()) {
            throw new PGPException("Message failed integrity check");
        }
        return plain;
    }

    private static byte[] literal(InputStream in) throws IOException, PGPException {
        BcPGPObjectFactory objects = new BcPGPObjectFactory(in);
        byte[] found = null;
        for (Object next = objects.nextObject(); next != null; next = objects.nextObject()) {
            if (next instanceof PGPCompressedData) {
                found = literal(((PGPCompressedData) next).getDataStream());
            } else if (next instanceof PGPLiteralData) {
                found = ((PGPLiteralData) next).getDataStream().readAllBytes();
            }
        }
        if (found == null) {
            throw new PGPException("No literal data");
        }
        return found;
    }
}
