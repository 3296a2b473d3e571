package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Wraps each identity provider in a deferred Maybe; SessionCallable runs only on subscription.
 */
final class MaybeMapper implements Function<SupportedIdentityProvider, Maybe<MirovelIdentityProvider>> {

  public static final MaybeMapper INSTANCE = new MaybeMapper();


  public MaybeMapper() {
  }

  @Override
  public final Maybe<MirovelIdentityProvider> apply(final SupportedIdentityProvider resourceBundle) {
    return Maybe.fromCallable(new SessionCallable(resourceBundle));
  }
}
