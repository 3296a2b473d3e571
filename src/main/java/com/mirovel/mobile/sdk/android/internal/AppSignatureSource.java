package com.mirovel.mobile.sdk.android.internal;

import android.content.pm.Signature;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppSignatureSource implements ByteDataProvider {

  final DigestCalculator digestCalculator;
  final AppSignaturesProvider signatureSource;

  @Inject
  public AppSignatureSource(AppSignaturesProvider signatureSource, DigestCalculator digestCalculator) {
    this.signatureSource = signatureSource;
    this.digestCalculator = digestCalculator;
  }

  @Override
  public final Observable<byte[]> getBytes2() {
    // Each signature's bytes go through the digest calculator. The first failing digest ends the
    // whole stream with its error. Subscription work, including reading the signatures, runs on
    // the io scheduler.
    return Observable.create(new SignatureEmitterSubscriber(this))
        .flatMapSingle(new ByteArrayFunction2(this)).subscribeOn(Schedulers.io());
  }

  static SingleSource verifySignature(AppSignatureSource owner, byte[] bytes) {
    return owner.digestCalculator.digest(bytes);
  }

  // Emits the raw bytes of every app signature, then completes; any failure is passed on as an error.
  static void emitSignatures(AppSignatureSource owner, ObservableEmitter emitter) {
    try {
      Signature[] signatures = owner.signatureSource.getSignatures();
      // An empty array completes without emitting anything.
      for (Signature signature : signatures) {
        emitter.onNext(signature.toByteArray());
      }
      emitter.onComplete();
    } catch (Exception e) {
      emitter.onError(e);
    }
  }
}
