/*
 * Holds a BKS-type java.security.KeyStore and forwards every operation to it, so callers work
 * through the KeyStoreWrapper2 interface instead of the KeyStore class. The store is created empty
 * and unloaded when the wrapper is constructed. load must run before the entry and alias methods,
 * which otherwise throw KeyStoreException, as KeyStore does for an uninitialized store. clear
 * swaps in a fresh unloaded store, so load is needed again after it.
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

import javax.inject.Inject;

public final class KeyStoreWrapper implements KeyStoreWrapper2
{
    @Inject
    public KeyStoreWrapper() {
    }

    /**
     * Initialized before the constructor body runs, even though it appears after it. getKeyStore
     * hands out this live instance, and a reference taken before clear keeps pointing at the old
     * store.
     */
    private KeyStore keyStore = createKeyStore();

    @Override
    public final KeyStore getKeyStore() {
        return keyStore;
    }

    @Override
    public final KeyStore.Entry getEntry(final String alias, final KeyStore.ProtectionParameter protectionParameter) throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
        return keyStore.getEntry(alias, protectionParameter);
    }

    @Override
    public final String getCertificateAlias(final X509Certificate x509Certificate) throws KeyStoreException {
        return keyStore.getCertificateAlias(x509Certificate);
    }

    @Override
    public final void setEntry(final String alias, final KeyStore.Entry entry, final KeyStore.ProtectionParameter protectionParameter) throws KeyStoreException {
        keyStore.setEntry(alias, entry, protectionParameter);
    }

    @Override
    public final void deleteEntry(final String alias) throws KeyStoreException {
        keyStore.deleteEntry(alias);
    }

    @Override
    public final void load(final InputStream inputStream, final char[] chars) throws IOException, NoSuchAlgorithmException, CertificateException {
        keyStore.load(inputStream, chars);
    }

    @Override
    public final void store(final OutputStream outputStream, final char[] chars) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
        keyStore.store(outputStream, chars);
    }

    @Override
    public final void clear() {
        keyStore = createKeyStore();
    }

    @Override
    public final Enumeration<String> getAliases() throws KeyStoreException {
        return keyStore.aliases();
    }

    private static KeyStore createKeyStore() {
        try {
            // Throws KeyStoreException when no installed provider offers the BKS type. It is
            // turned below into an unchecked exception so that the field initializer and clear
            // need no throws clause.
            return KeyStore.getInstance("BKS");
        } catch (final KeyStoreException e) {
            throw new RuntimeException("Unable to initialize secure KeyStore", e);
        }
    }
}
