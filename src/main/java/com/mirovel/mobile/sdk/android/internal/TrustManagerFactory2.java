/*
 * Creates a new PinnedTrustManager on each call around the injected trust manager source. Because
 * construction initializes that shared source with the given pinned store, each call reinitializes
 * it.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;

import javax.inject.Inject;

public final class TrustManagerFactory2 {

    private final TrustManagerSource userCertStore;

    @Inject
    public TrustManagerFactory2(final TrustManagerSource userCertStore) {
        this.userCertStore = userCertStore;
    }

    public final PinnedTrustManager createTrustManager(final KeyStoreWrapper2 pinnedStore) throws KeyStoreException {
        return new PinnedTrustManager(userCertStore, pinnedStore);
    }
}
