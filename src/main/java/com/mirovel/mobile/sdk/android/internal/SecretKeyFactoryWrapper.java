/*
 * Contract for deriving a SecretKey from an algorithm name and a KeySpec; implementations may
 * throw NoSuchAlgorithmException or InvalidKeySpecException to the caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;

public interface SecretKeyFactoryWrapper {
  SecretKey generateSecret2(String paramString, KeySpec paramKeySpec) throws NoSuchAlgorithmException, InvalidKeySpecException;
}
