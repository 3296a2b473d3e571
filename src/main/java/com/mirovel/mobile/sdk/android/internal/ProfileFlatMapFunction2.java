/*
 * For each authenticator, wraps its type in a Single and checks support through
 * IntegerForwardingFunction. It yields the authenticator only when that check emits true and an
 * empty Maybe otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class ProfileFlatMapFunction2 implements Function<Authenticator, MaybeSource<? extends Authenticator>> {
  private final CustomAuthenticatorManager manager;

  public ProfileFlatMapFunction2(CustomAuthenticatorManager manager) {
    this.manager = manager;
  }

  @Override
  public final MaybeSource apply(Authenticator it) {
    CustomAuthenticatorManager owner = manager;
    Authenticator authenticator = it;
    Single type = Single.just(it.getType());
    Function checkSupported = new IntegerForwardingFunction(owner, authenticator);
    // BooleanToMaybeFunction gets the same authenticator reference, so the emitted item is the
    // input itself.
    return type.flatMap(checkSupported).flatMapMaybe(new BooleanToMaybeFunction(it));
  }
}
