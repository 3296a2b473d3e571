/*
 * Builds JSSE KeyManager arrays from a KeyStoreWrapper2 and its password, and passes key store and
 * algorithm failures to the caller as checked exceptions.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;

public interface KeyManagerProvider2 {

    KeyManager[] createKeyManagers(
            final KeyStoreWrapper2 keyStoreWrapper2,
            final char[] keyStorePassword
    ) throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException;
}
