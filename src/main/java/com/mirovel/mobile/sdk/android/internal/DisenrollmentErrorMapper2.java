/*
 * Rx function mapping any throwable into a failing Single that carries a MobileAuthPushException
 * with code 100005, keeping the incoming throwable as its cause; one shared stateless instance
 * sits in INSTANCE.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class DisenrollmentErrorMapper2 implements Function {

  public static final DisenrollmentErrorMapper2 INSTANCE;

  static {
    INSTANCE = new DisenrollmentErrorMapper2();
  }

  @Override
  public final Object apply(final Object o) {
        final ErrorResultBuilder errorCallback = new ErrorResultBuilder(100005).setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.").setCause((Throwable)o);
        return Single.error(new MobileAuthPushException(errorCallback));
    }

  public DisenrollmentErrorMapper2() {
  }
}
