/*
 * Creates SHA-256 hashers backed by MessageDigestHasher.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Log;

import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class DigestProvider {

  private static final String TAG = "\u0454\u0279";

  @Inject
  public DigestProvider() {
  }

  public static ByteStore createSha256Digest() {
    try {
      return new MessageDigestHasher("SHA-256");
    }
    catch (final NoSuchAlgorithmException e) {
      // A missing algorithm is logged and rethrown as a RuntimeException, so callers never receive
      // null.
      Log.e(TAG, "Couldn't instantiate the digest with the given algorithm", e);
      throw new RuntimeException(e);
    }
  }
}
