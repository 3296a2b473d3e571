// Stands in for the platform's TrustManagerFactory "X509" provider, so factories hand out the platform-named TrustManagerImpl.
package org.apache.harmony.xnet.provider.jsse;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;

import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactorySpi;

/**
 * TrustManagerFactory "X509" giving one {@link TrustManagerImpl} for the key store passed to init. The host
 * installs it ahead of Robolectric's Conscrypt with {@link #install()}.
 */
public final class PlatformTrustProvider extends Provider {

    public static final String NAME = "PlatformTrust";

    public PlatformTrustProvider() {
        super(NAME, "1.0", "Stand-in platform TrustManagerFactory");
        putService(new Service(this, "TrustManagerFactory", "X509", Factory.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Factory();
            }
        });
    }

    /** Puts a new provider of this kind first in the provider list, replacing any earlier one. */
    public static void install() {
        Security.removeProvider(NAME);
        Security.insertProviderAt(new PlatformTrustProvider(), 1);
    }

    public static final class Factory extends TrustManagerFactorySpi {
        private KeyStore keyStore;
        private boolean initialised;

        @Override
        protected void engineInit(KeyStore keyStore) {
            this.keyStore = keyStore;
            this.initialised = true;
        }

        @Override
        protected void engineInit(ManagerFactoryParameters parameters) throws InvalidAlgorithmParameterException {
            throw new InvalidAlgorithmParameterException("ManagerFactoryParameters not supported");
        }

        @Override
        protected TrustManager[] engineGetTrustManagers() {
            if (!initialised) {
                throw new IllegalStateException("TrustManagerFactory is not initialized");
            }
            try {
                return new TrustManager[]{new TrustManagerImpl(keyStore)};
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
