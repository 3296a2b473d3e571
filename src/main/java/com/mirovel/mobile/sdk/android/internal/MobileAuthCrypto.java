package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Signs, encrypts and decrypts mobile-auth messages with the PGP keys stored in the user's
 * registration data. The PIN unlocks the private key.
 */
@Singleton
public final class MobileAuthCrypto {
  private final ProfileStore profileRepository;
  private final PinProvider pinProvider;
  final Base64Codec base64Codec;
  final PgpEncryptor encryptor;
  final PgpDecryptor decryptor;

  public final Single<String> encrypt(UserProfile userProfile, String pin) {
    return this.profileRepository.loadProfile(userProfile.getProfileId()).flatMap(new SingleCreatingFunction(this, pin));
  }

  public final Single<String> decrypt(UserProfile userProfile, String message) {
    // Pairs the message step with the loaded registration data. Both must succeed before
    // CryptoResultMapper runs, and an error in either fails the whole Single.
    return Single.create(new StringSingleSubscriber(this, message))
        .zipWith(this.profileRepository.loadProfile(userProfile.getProfileId()), PairCombiner.INSTANCE)
        .flatMap(new CryptoResultMapper(this));
  }

  @Inject
  public MobileAuthCrypto(ProfileStore profileRepository, PinProvider pinProvider, Base64Codec base64Codec, PgpEncryptor encryptor, PgpDecryptor decryptor) {
    this.profileRepository = profileRepository;
    this.pinProvider = pinProvider;
    this.base64Codec = base64Codec;
    this.encryptor = encryptor;
    this.decryptor = decryptor;
  }

  /**
   * Uses the cached PIN when the registration data marks it as cached, otherwise the current one.
   * Either way the result is a new char array.
   */
  final char[] getPinChars(boolean cached) {
    String pin = cached ? this.pinProvider.getLegacyAppKey() : this.pinProvider.getAppKey();

    return pin.toCharArray();
  }

  /**
   * Decrypts with the PIN-unlocked private key and verifies against the stored public key. The
   * text is decoded with Encodings.UTF8, the same charset emitEncrypted uses. Exceptions go
   * to onError and are never thrown.
   */
  static void emitDecrypted(MobileAuthCrypto crypto, UserRegistrationData registrationData, byte[] encrypted, SingleEmitter emitter) {
    try {
      char[] pin = crypto.getPinChars(registrationData.isRegistered());
      EncryptedKeyData parameters = new EncryptedKeyData.Builder(encrypted, registrationData.getAuthenticator().getPrivateKey(), pin)
          .setSigningPublicKey(registrationData.getBytes()).build();
      byte[] decrypted = crypto.decryptor.decrypt(parameters);
      emitter.onSuccess(new String(decrypted, Encodings.UTF8));
    } catch (Exception e) {
      emitter.onError(e);
    }
  }

  /**
   * Signs with the private key, encrypts to the stored public key, then encodes the bytes through
   * base64Codec as text. Message bytes use Encodings.UTF8, matching emitDecrypted.
   */
  static void emitEncrypted(MobileAuthCrypto crypto, String message, UserRegistrationData registrationData, SingleEmitter emitter) {
    try {
      SigningPayload parameters = new SigningPayload.Builder(message.getBytes(Encodings.UTF8), registrationData.getBytes())
          .withSigningKey(registrationData.getAuthenticator().getPrivateKey(), crypto.getPinChars(registrationData.isRegistered())).build();
      byte[] encrypted = crypto.encryptor.encrypt(parameters);
      emitter.onSuccess(crypto.base64Codec.encodeNoWrap(encrypted));
    } catch (Exception e) {
      emitter.onError(e);
    }
  }

  /**
   * Reverses the base64Codec.encodeNoWrap step of emitEncrypted. Decoding failures are reported through the
   * emitter.
   */
  static void emitDecoded(MobileAuthCrypto crypto, String encoded, SingleEmitter emitter) {
    try {
      emitter.onSuccess(crypto.base64Codec.decodeStandard(encoded));
    } catch (Exception e) {
      emitter.onError(e);
    }
  }
}
