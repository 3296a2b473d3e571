/*
 * Produces the device's ECDSA public key coordinates and signs payloads with the matching private
 * key, both kept under the keystore alias "mirovel_device_key". Each public Single is built lazily
 * from Rx callables and runs on the computation scheduler. An empty lookup is turned into a
 * GeneralSecurityException rather than an empty result. The static helpers take the manager as an
 * explicit argument so code outside the instance can reach its keystore accessor and Base64 codec.
 * These helpers load the certificate's public key, load the private key entry, generate a new
 * 256-bit pair, sign with SHA256withECDSA and encode affine coordinates.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;

import javax.inject.Inject;

public final class EcdsaKeyManager {
   private final EcCodec ecCodec;
   final Base64Codec base64Encoder;
   final KeyStoreAccessor keyStoreProvider;

   @Inject
   public EcdsaKeyManager(KeyStoreAccessor keyStoreProvider, EcCodec ecCodec, Base64Codec base64Encoder) {
      this.keyStoreProvider = keyStoreProvider;
      this.ecCodec = ecCodec;
      this.base64Encoder = base64Encoder;
   }

   /**
    * RxJava3's Maybe.fromCallable completes empty when the callable returns null, so a null from
    * the first callable triggers the second one. The filter also turns a non-EC key into empty, so
    * both "no key" and "wrong key type" end in the same GeneralSecurityException before
    * ClientValidationMapper runs.
    */
   public final Single<EcdsaKey> getDeviceKeyCoordinates() {
      return Maybe.fromCallable(new KeyCallable(this))
            .switchIfEmpty((MaybeSource) Maybe.fromCallable(new SecretKeyCallable(this)))
            .filter(EcPublicKeyPredicate.INSTANCE)
            .switchIfEmpty((SingleSource) Single.error(new GeneralSecurityException("Unable to get or create an ECDSA keypair")))
            .flatMap(new ClientValidationMapper(this))
            .subscribeOn(Schedulers.computation());
   }

   static final boolean isEcPublicKey(PublicKey key) {
      return key instanceof ECPublicKey;
   }

   /**
    * If the first callable yields nothing, the Single fails with GeneralSecurityException.
    * Otherwise the result passes through PrivateKeySingleFunction, bound to this payload, and then
    * ByteArrayToSingleFunction, all on the computation scheduler.
    */
   public final Single<byte[]> sign(byte[] payload) {
      return Maybe.fromCallable(new SessionKeyCallable(this))
            .switchIfEmpty((SingleSource) Single.error(new GeneralSecurityException("Unable to get or create an ECDSA keypair")))
            .flatMap(new PrivateKeySingleFunction(this, payload))
            .flatMap(new ByteArrayToSingleFunction(this))
            .subscribeOn(Schedulers.computation());
   }

   /**
    * Delegates straight to EcCodec.convertSignature; any GeneralSecurityException it throws
    * propagates to the caller.
    */
   static final byte[] digest(byte[] data) throws GeneralSecurityException {
      return EcCodec.convertSignature(data);
   }

   static final byte[] signWithPrivateKey(EcdsaKeyManager manager, PrivateKey key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
      // The Signature instance comes from the keystore accessor, not from Signature.getInstance.
      // The initSign, update, sign order is required by the JCA Signature API; calling update
      // before initSign throws SignatureException.
      Signature signature = manager.keyStoreProvider.getSignature("SHA256withECDSA");
      signature.initSign(key);
      signature.update(data);
      return signature.sign();
   }

   // Encodes the affine coordinates of the key, padded to the curve's field size.
   static EcdsaKey toKeyCoordinates(ECPublicKey key, EcdsaKeyManager manager) {
      // ECField.getFieldSize is in bits, so a 256-bit prime curve gives 256. The same size is used
      // for both coordinates, so x and y get equal fixed lengths whatever their numeric magnitude.
      int fieldSize = key.getParams().getCurve().getField().getFieldSize();
      byte[] x = EcCodec.toFixedLengthBytes(fieldSize, key.getW().getAffineX());
      byte[] y = EcCodec.toFixedLengthBytes(fieldSize, key.getW().getAffineY());
      // Each coordinate is encoded separately as URL-safe Base64 without padding, so the two
      // strings can go into URL or JSON fields without escaping.
      return new EcdsaKey(manager.base64Encoder.encodeUrlSafeNoPadding(x), manager.base64Encoder.encodeUrlSafeNoPadding(y));
   }

   static PublicKey loadDevicePublicKey(EcdsaKeyManager manager) throws GeneralSecurityException {
      // KeyStore.getCertificate returns null for an unknown alias, so a device that has never
      // generated its key yields null here and not an exception.
      Certificate certificate = manager.keyStoreProvider.getKeyStore().getCertificate("mirovel_device_key");
      if (certificate == null) {
         return null;
      }
      return certificate.getPublicKey();
   }

   static PrivateKey loadDevicePrivateKey(EcdsaKeyManager manager) throws GeneralSecurityException {
      // The entry is read without a protection parameter. A missing alias, or an entry that is not
      // a private-key entry, returns null.
      KeyStore.Entry entry = manager.keyStoreProvider.getKeyStore().getEntry("mirovel_device_key", null);
      if (entry instanceof KeyStore.PrivateKeyEntry) {
         return ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
      }
      return null;
   }

   static PublicKey generateDevicePublicKey(EcdsaKeyManager manager) throws GeneralSecurityException {
      KeyPairGenerator generator = manager.keyStoreProvider.getKeyPairGenerator();
      // The spec uses the same alias that the loaders read, so a key generated here is the one
      // later found by loadDevicePublicKey and loadDevicePrivateKey; changing the alias in only
      // one place would break the lookup.
      generator.initialize(manager.keyStoreProvider.newKeySpecBuilder("mirovel_device_key").setKeySize(256)
            .setDigests("SHA-256", "SHA-512").build());
      KeyPair pair = generator.generateKeyPair();
      // A null pair is reported as null, not as an exception.
      if (pair == null) {
         return null;
      }
      return pair.getPublic();
   }

   /**
    * The manager argument is not read; the result depends only on data.
    */
   static byte[] digestBytes(EcdsaKeyManager manager, byte[] data) throws GeneralSecurityException {
      return digest(data);
   }
}
