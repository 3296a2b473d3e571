/*
 * Hashes bytes through a digest store taken from DigestProvider for each call. digest wraps its
 * work in a Single subscribed on the computation scheduler, so it runs off the caller's thread.
 * digestStream returns the hash encoded by the injected codec.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;

import javax.inject.Inject;

public final class DigestCalculator {

  final HexCodecCore hexCodec;

  @Inject
  public DigestCalculator(DigestProvider digestProvider, HexCodecCore hexCodec) {
    this.hexCodec = hexCodec;
  }

  public Single<byte[]> digest(byte[] input) {
    return Single.fromCallable(
        new ByteArrayCallable2(this, input)
    ).subscribeOn(Schedulers.computation());
  }

  static byte[] digestBytes(byte[] bytes) {
    ByteStore store = DigestProvider.createSha256Digest();
    store.write(bytes);
    return store.read();
  }

  // Feeds the stream in chunks into the digest and returns the encoded result
  static String digestStream(DigestCalculator service, InputStream stream) throws Exception {
    ByteStore store = DigestProvider.createSha256Digest();
    // Fixed 8192-byte chunks keep memory use the same whatever the stream length.
    byte[] buffer = new byte[8192];
    while (true) {
      int read = stream.read(buffer);
      // With a non-empty buffer, InputStream.read returns -1 only at end of stream and never 0, so
      // the loop ends at end of stream.
      if (read <= 0) {
        break;
      }
      // The read count goes with the buffer, because a short final read leaves bytes from the
      // previous round past that count.
      store.writeAt(buffer, read);
    }
    byte[] digest = store.read();
    return service.hexCodec.encode(digest);
  }
}
