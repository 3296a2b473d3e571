/*
 * An Rx function that turns the Boolean registration check into a Completable: true completes, and
 * false fails with deregistration error 10007.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class RegistrationCheckFunction implements Function {
  public static final RegistrationCheckFunction INSTANCE = new RegistrationCheckFunction();

  @Override
  public final Object apply(Object isRegistered) {
    // AuthenticatorDeregistrator chains this right after contains, so a missing authenticator
    // stops the chain before any deregistration step runs.
    if((Boolean) isRegistered) {
      Completable completed = Completable.complete();
      return completed;
    } else {
      Completable failed = Completable.error(new MirovelAuthenticatorDeregistrationError((new ErrorBuilder2(10007)).withMessage("The given authenticator is not registered and can therefore not be deregistered.")));
      return failed;
    }
  }

  public RegistrationCheckFunction() {
  }
}
