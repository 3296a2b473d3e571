package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error-resume step. The failure goes to RegistrationService.initRegistrationError, and the Single it
 * returns stands in for the failed init response.
 */
final class ErrorRecoveryFunction implements Function<Throwable,SingleSource<? extends CustomRegistrationInitResponse>> {

  private final RegistrationService recovery;

  public ErrorRecoveryFunction(final RegistrationService recovery) {
    this.recovery = recovery;
  }
  @Override
  public SingleSource<? extends CustomRegistrationInitResponse> apply(final Throwable e) {
    RegistrationService recovery = this.recovery;
    return RegistrationService.initRegistrationError(recovery, e);
  }
}
