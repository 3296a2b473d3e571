/*
 * Makes concurrent callers share one payload-encryption handshake. The first call builds a
 * Completable from the handshaker and caches it, and later calls receive that same Completable
 * until resetHandshake clears the cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;

import okhttp3.Interceptor;

public final class ErrorPredicateChecker {

  private final PayloadEncryptionHandshaker handshaker;
  volatile Completable cachedHandshake;

  @Inject
  public ErrorPredicateChecker(final PayloadEncryptionHandshaker handshaker) {
    this.handshaker = handshaker;
  }

  public final synchronized Completable handshake(final Interceptor.Chain chain) {
    if (cachedHandshake == null) {
      // synchronized together with the null check means only one handshake is ever built at a
      // time. retry resubscribes at most once, and only for errors that ThrowablePredicate
      // accepts.
      cachedHandshake = handshaker.handshake(chain)
          .retry(1L, ThrowablePredicate.INSTANCE)
          .compose(new ReplayRefCountTransformer<>())
          .doAfterTerminate(new ActionRunner2(this));
    }
    return cachedHandshake;
  }

  static boolean isHandshakeException(final Throwable throwable) throws Throwable {
    return throwable instanceof PayloadEncryptionHandshaker.HandshakeException;
  }

  /**
   * Clearing the volatile field makes the next handshake call build a new Completable; callers
   * already holding the old one keep it.
   */
  static void resetHandshake(final ErrorPredicateChecker coordinator) {
    coordinator.cachedHandshake = null;
  }
}
