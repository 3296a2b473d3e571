/*
 * Interface over a java.security.KeyStore whose methods take the parameters and declare the
 * checked exceptions of the KeyStore methods they are named after, so callers handle the same
 * failures as with a KeyStore; getKeyStore exposes the underlying store.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public interface KeyStoreWrapper2 {

    void setEntry(
            String alias,
            KeyStore.Entry entry,
            KeyStore.ProtectionParameter param
    ) throws KeyStoreException;

    KeyStore getKeyStore();

    void store(
            OutputStream stream,
            char[] password
    ) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException;

    KeyStore.Entry getEntry(
            String alias,
            KeyStore.ProtectionParameter param
    ) throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException;

    Enumeration<String> getAliases() throws KeyStoreException;

    String getCertificateAlias(X509Certificate cert) throws KeyStoreException;

    /**
     * clear declares no checked exceptions, unlike the entry, alias and store operations.
     */
    void clear();

    void deleteEntry(String alias) throws KeyStoreException;

    /**
     * Like KeyStore.load, load declares no KeyStoreException; a KeyStore throws KeyStoreException
     * from its entry operations until it has been loaded.
     */
    void load(
            InputStream stream,
            char[] password
    ) throws IOException, NoSuchAlgorithmException, CertificateException;
}
