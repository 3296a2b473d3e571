/*
 * Encrypts a UTF-8 string with AES in GCM mode and returns the ciphertext together with the IV
 * that the cipher picked itself. A device-capability flag is read once when the object is built.
 * It decides only which parameter-spec class is used to read the IV back out of the cipher.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.inject.Inject;

public final class AesGcmEncryptor {

  /**
   * Taken from DeviceCapabilities.isApiLevel27OrAbove() at construction and never changed
   * afterwards.
   */
  private final boolean useGcm;

  @Inject
  public AesGcmEncryptor(final DeviceCapabilities deviceCapabilities) {
    this.useGcm = deviceCapabilities.isApiLevel27OrAbove();
  }

  /**
   * Reads the IV from the cipher's parameters as a GCMParameterSpec when the flag is set, and as
   * an IvParameterSpec otherwise.
   */
  private byte[] extractIv(final AlgorithmParameters parameters) throws InvalidParameterSpecException {
    if (useGcm) {
      return parameters.getParameterSpec(GCMParameterSpec.class).getIV();
    }

    return parameters.getParameterSpec(IvParameterSpec.class).getIV();
  }

  public KeyMaterial encrypt(final String clearText, final SecretKey key) throws GeneralSecurityException {
    final String transformation = "AES/GCM/NoPadding";
    final Cipher cipher = Cipher.getInstance(transformation);
    // No IV is passed here, so the cipher provider generates one during init. That is why the IV
    // has to be read back from cipher.getParameters() after encrypting.
    cipher.init(Cipher.ENCRYPT_MODE, key);
    final byte[] ciphertext = cipher.doFinal(clearText.getBytes(Encodings.UTF8));
    return KeyMaterial.of(ciphertext, extractIv(cipher.getParameters()));
  }
}
