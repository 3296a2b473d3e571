/*
 * Maps each UserRegistrationData to a Single whose work is done by an AuthenticatorSubscriber
 * built from the captured MobileAuthCrypto, the identifier and that data. Single.create defers the
 * work, so it runs once per subscription, not when apply is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class SingleCreatingFunction implements Function<UserRegistrationData,SingleSource<String>>{

  private final MobileAuthCrypto source;
  private final String identifier;

  public SingleCreatingFunction(final MobileAuthCrypto source, final String identifier) {
    this.source = source;
    this.identifier = identifier;
  }
  @Override
  public SingleSource<String> apply(final UserRegistrationData e) {
    MobileAuthCrypto source = this.source;
    String identifier = this.identifier;

    return Single.create(new AuthenticatorSubscriber(source, identifier, e));
  }
}
