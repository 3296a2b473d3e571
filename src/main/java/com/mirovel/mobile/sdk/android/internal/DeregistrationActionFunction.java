/*
 * Rx mapping step that turns a custom authenticator into a Single emitting its deregistration
 * action; the shared stateless INSTANCE can be reused across chains.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class DeregistrationActionFunction implements Function<MirovelCustomAuthenticator, Single<?>> {
  public static final DeregistrationActionFunction INSTANCE = new DeregistrationActionFunction();

  @Override
  public Single<?> apply(final MirovelCustomAuthenticator mirovelCustomAuthenticator) {
    // Single.just takes the value when apply runs, so the getter is called right away, not on
    // subscription.
    return Single.just(mirovelCustomAuthenticator.getDeregistrationAction());
  }
}
