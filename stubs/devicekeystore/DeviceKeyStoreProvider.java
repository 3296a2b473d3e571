// Stands in for the device's "AndroidKeyStore" JCA provider (absent under Robolectric): an in-memory key store.
package devicekeystore;

import android.security.keystore.KeyGenParameterSpec;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A JCA provider named "AndroidKeyStore": KeyStore (load with no stream, entries, aliases, delete) and
 * KeyPairGenerator EC and RSA initialised with a KeyGenParameterSpec, which keeps the new pair under the
 * spec's alias with a self-signed certificate. The keys are BouncyCastle's (standard JCA key types), so
 * any provider's Cipher and Signature take them. Entries live as long as this provider object. The host installs it with
 * {@link #install()} in each Robolectric test (the spec class belongs to the test's sandbox).
 */
public final class DeviceKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";
    /** Makes the keys and certificates: the JDK's SunEC fails when Robolectric's Conscrypt stands first. */
    private static final Provider CRYPTO = new org.bouncycastle.jce.provider.BouncyCastleProvider();

    /**
     * Entries are held in memory only and shared by every Store and Generator this provider object
     * hands out. The device keystore keeps its keys across processes and restarts.
     */
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public DeviceKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the device key store");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store(entries);
            }
        });
        for (String algorithm : new String[]{"EC", "RSA"}) {
            putService(new Service(this, "KeyPairGenerator", algorithm, Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator(algorithm, entries);
                }
            });
        }
    }

    /** Replaces any provider of this name with a new, empty one; returns it. */
    public static DeviceKeyStoreProvider install() {
        java.security.Security.removeProvider(NAME);
        DeviceKeyStoreProvider provider = new DeviceKeyStoreProvider();
        java.security.Security.addProvider(provider);
        return provider;
    }

    private static final class Entry {
        final Key key;
        final Certificate[] chain;
        final Date created = new Date();

        Entry(Key key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private final Map<String, Entry> entries;
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        Generator(String algorithm, Map<String, Entry> entries) {
            this.algorithm = algorithm;
            this.entries = entries;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("AndroidKeyStore key pairs need a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("Expected a KeyGenParameterSpec, got " + params);
            }
            this.spec = (KeyGenParameterSpec) params;
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("Not initialised with a KeyGenParameterSpec");
            }
            try {
                boolean ec = algorithm.equals("EC");
                int size = spec.getKeySize();
                AlgorithmParameterSpec params = spec.getAlgorithmParameterSpec();
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, CRYPTO);
                SecureRandom source = random != null ? random : new SecureRandom();
                if (params != null) {
                    generator.initialize(params, source);
                } else if (ec) {
                    // Any key size but 384 or 521 gives P-256 here, so a spec asking for 224 gets
                    // a P-256 key. The device keystore makes a P-224 key for it.
                    generator.initialize(new ECGenParameterSpec(size == 384 ? "secp384r1" : size == 521 ? "secp521r1" : "secp256r1"), source);
                } else {
                    generator.initialize(new RSAKeyGenParameterSpec(size > 0 ? size : 2048, RSAKeyGenParameterSpec.F4), source);
                }
                KeyPair pair = generator.generateKeyPair();
                // Of the spec only the alias, key size and algorithm parameters are read. Its
                // purposes, digests and user-authentication settings are ignored, whereas the
                // device keystore binds them to the key.
                String alias = spec.getKeystoreAlias();
                // The stored private key is a software key whose getEncoded gives its bytes;
                // private keys from the device keystore give null there.
                entries.put(alias, new Entry(pair.getPrivate(), new Certificate[]{selfSigned(pair, alias, ec)}));
                return pair;
            } catch (GeneralSecurityException | java.io.IOException e) {
                throw new IllegalStateException("Failed to generate the " + algorithm + " key pair", e);
            }
        }
    }

    /** A self-signed X.509 certificate for the pair, subject CN=alias, as the device keystore gives. */
    static Certificate selfSigned(KeyPair pair, String alias, boolean ec) throws GeneralSecurityException, java.io.IOException {
        AlgorithmIdentifier signatureId = ec ? new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
                : new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        X500Name name = new X500Name(new RDN[]{new RDN(BCStyle.CN, new DERUTF8String(alias))});
        long now = System.currentTimeMillis();
        V3TBSCertificateGenerator tbsGenerator = new V3TBSCertificateGenerator();
        // Serial number and validity come from the clock, running from a minute back to thirty
        // years on. The device keystore takes the certificate subject, serial and validity dates
        // from the spec instead.
        tbsGenerator.setSerialNumber(new ASN1Integer(BigInteger.valueOf(now)));
        tbsGenerator.setIssuer(name);
        tbsGenerator.setSubject(name);
        tbsGenerator.setStartDate(new Time(new Date(now - 60_000L)));
        tbsGenerator.setEndDate(new Time(new Date(now + 30L * 365 * 24 * 3600 * 1000)));
        tbsGenerator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        tbsGenerator.setSignature(signatureId);
        TBSCertificate tbs = tbsGenerator.generateTBSCertificate();
        Signature signature = Signature.getInstance(ec ? "SHA256withECDSA" : "SHA256withRSA", CRYPTO);
        signature.initSign(pair.getPrivate());
        signature.update(tbs.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector certificate = new ASN1EncodableVector();
        certificate.add(tbs);
        certificate.add(signatureId);
        certificate.add(new DERBitString(signature.sign()));
        byte[] encoded = new DERSequence(certificate).getEncoded(ASN1Encoding.DER);
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
    }

    public static final class Store extends KeyStoreSpi {
        private final Map<String, Entry> entries;

        Store(Map<String, Entry> entries) {
            this.entries = entries;
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("InputStream not supported");
            }
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Entry entry = entries.get(alias);
            if (entry == null) {
                return null;
            }
            if (entry.key instanceof PrivateKey) {
                return new KeyStore.PrivateKeyEntry((PrivateKey) entry.key, entry.chain);
            }
            if (entry.key instanceof javax.crypto.SecretKey) {
                return new KeyStore.SecretKeyEntry((javax.crypto.SecretKey) entry.key);
            }
            return new KeyStore.TrustedCertificateEntry(entry.chain[0]);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = entries.get(alias);
            return entry == null ? null : entry.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Entry entry = entries.get(alias);
            return entry == null || entry.key == null ? null : entry.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry entry = entries.get(alias);
            return entry == null || entry.chain == null ? null : entry.chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = entries.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (key instanceof PrivateKey && (chain == null || chain.length == 0)) {
                throw new KeyStoreException("A private key needs its certificate chain");
            }
            entries.put(alias, new Entry(key, chain));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Operation not supported because key encoding is unknown");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            entries.put(alias, new Entry(null, new Certificate[]{cert}));
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Entry> entry : entries.entrySet()) {
                if (entry.getValue().chain != null && entry.getValue().chain[0].equals(cert)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            Entry entry = entries.get(alias);
            return entry != null && entry.key != null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            Entry entry = entries.get(alias);
            return entry != null && entry.key == null;
        }
    }
}
