/*
 * Signs a string with a profile's PGP private key and returns the signature Base64-encoded without
 * wrapping. signData loads the stored profile and maps it through two function objects into a
 * Single. The key is read from the registration data's authenticator, decrypted with one of two
 * app passphrases, converted to a JCA PrivateKey, and used with the injected Signature, which
 * every sign call reinitialises.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyConverter;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;

public final class PgpSigner {

  private final ProfileStore keyRepository;
  private final PinProvider passphraseProvider;
  private final Signature signature;
  final JcaPGPKeyConverter keyConverter;
  final Base64Codec signatureEncoder;

  public PgpSigner(final ProfileStore keyRepository, final PinProvider passphraseProvider, final Signature signature, final JcaPGPKeyConverter keyConverter,
      final Base64Codec signatureEncoder,
      final PgpKeyParser keyParser, final PgpKeyGenerator keyGenerator) {
    this.keyRepository = keyRepository;
    this.passphraseProvider = passphraseProvider;
    this.signature = signature;
    this.keyConverter = keyConverter;
    this.signatureEncoder = signatureEncoder;
  }

  public final Single<String> signData(final UserProfile profile, final String data) {
    return keyRepository.loadProfile(profile.getProfileId()).flatMap(new FetchSingleFunction(this)).flatMap(new PrivateKeyFunction(this, data));
  }

  private byte[] sign(final byte[] data, final PrivateKey privateKey) throws SignatureException, InvalidKeyException {
    // initSign must precede update and clears earlier input, so each call signs only its own data.
    signature.initSign(privateKey);
    signature.update(data);
    return signature.sign();
  }

  final char[] getPassphrase(final boolean useSigningPassphrase) {
    // true selects the legacy app key. toCharArray returns a new array on each call.
    return useSigningPassphrase ? passphraseProvider.getLegacyAppKey().toCharArray() : passphraseProvider.getAppKey().toCharArray();
  }

  static void emitSignature(final PgpSigner signer, final String data, final PrivateKey privateKey, final SingleEmitter emitter) {
    try {
      // The data is encoded with Encodings.UTF8 before signing, so the verifier must use the
      // same charset. Every failure, including encoding, goes to onError and is not thrown.
      final byte[] signed = signer.sign(data.getBytes(Encodings.UTF8), privateKey);
      emitter.onSuccess(signer.signatureEncoder.encodeNoWrap(signed));
      return;
    } catch (Exception e) {
      emitter.onError(e);
      return;
    }
  }

  static PrivateKey extractPrivateKey(final PgpSigner signer, final UserRegistrationData keyEntry) {
    try {
      final PGPSecretKey secretKey = PgpKeyParser.getMasterSecretKey(keyEntry.getAuthenticator().getPrivateKey());
      // Registered entries are decrypted with the legacy app key and others with the current one;
      // the wrong passphrase makes extraction throw.
      final char[] passphrase = signer.getPassphrase(keyEntry.isRegistered());
      final PGPPrivateKey pgpPrivateKey = secretKey.extractPrivateKey(new JcePBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider())
          .build(passphrase));
      return signer.keyConverter.getPrivateKey(pgpPrivateKey);
    } catch (Throwable thrown) {
      // Any throwable, checked or not, is rethrown unwrapped, so callers get the original
      // exception type.
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased, so the original object is thrown unchanged. The RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
