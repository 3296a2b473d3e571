/*
 * RxJava function that takes an access-token string and returns ClientStore.enrollPushToken's
 * result, pairing that token with the push token fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class PushEnrollmentFunction implements Function {

  private final ClientStore clientStore;
  private final String encodedPushToken;

  public PushEnrollmentFunction(ClientStore clientStore, String encodedPushToken) {
    this.clientStore = clientStore;
    this.encodedPushToken = encodedPushToken;
  }

  @Override
  public final Object apply(Object o) {
    return ClientStore.enrollPushToken(clientStore, encodedPushToken, (String) o);
  }
}
