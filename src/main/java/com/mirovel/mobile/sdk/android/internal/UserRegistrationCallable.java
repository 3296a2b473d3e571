package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class UserRegistrationCallable implements Callable {

  private final PgpSigner pgpSigner;
  private final UserRegistrationData userRegistrationData;

  public UserRegistrationCallable(final PgpSigner pgpSigner, final UserRegistrationData userRegistrationData) {
    this.pgpSigner = pgpSigner;
    this.userRegistrationData = userRegistrationData;
  }

  /**
   * The signer's key extraction runs only when call() runs. Its return value is passed through unchanged.
   */
  @Override
  public Object call() {
    return PgpSigner.extractPrivateKey(pgpSigner, userRegistrationData);
  }
}
