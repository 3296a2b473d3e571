/*
 * onErrorResumeNext callback for CustomAuthenticatorDeregistrar.deregister. It sends each error to
 * the static mapError, which returns a Completable that fails with the mapped error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class DeregistrationErrorHandler implements Function {

  private final CustomAuthenticatorDeregistrar deregistrar;

  public DeregistrationErrorHandler(CustomAuthenticatorDeregistrar customAuthenticatorDeregistrar) {
    this.deregistrar = customAuthenticatorDeregistrar;
  }

  @Override
  public final Object apply(Object obj) {
    return CustomAuthenticatorDeregistrar.mapError(this.deregistrar, (Throwable) obj);
  }
}
