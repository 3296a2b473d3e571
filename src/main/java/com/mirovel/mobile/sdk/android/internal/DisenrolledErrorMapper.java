/*
 * An Rx error-resume function that replaces any failure with a ServerError built with type 100005
 * and the disenrolment message. It keeps the original throwable as the cause and emits it from a
 * failed Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class DisenrolledErrorMapper implements Function {
  public static final DisenrolledErrorMapper INSTANCE = new DisenrolledErrorMapper();

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable) value;
    MessageSdkErrorBuilder errorBuilder = new MessageSdkErrorBuilder(100005);
    MessageSdkErrorBuilder builder = errorBuilder
        .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
    builder = builder.setCause(throwable);
    // When a ServerError reports type 100005, OtpErrorMapper maps it to public code 9020.
    return Single.error(new ServerError(builder));
  }

  public DisenrolledErrorMapper() {
  }
}
