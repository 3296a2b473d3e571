/*
 * Accumulator for an RxJava collect step that adds each emitted identity provider to a
 * caller-supplied HashSet, so equal providers end up in it once.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.HashSet;

final class IdentityProviderCollector implements BiConsumer<HashSet<MirovelIdentityProvider>, MirovelIdentityProvider> {

  /**
   * Holds no state, so this one instance can serve any number of collect calls.
   */
  public static final IdentityProviderCollector INSTANCE = new IdentityProviderCollector();

  public IdentityProviderCollector() {
  }

  @Override
  public final void accept(final HashSet<MirovelIdentityProvider> identityProviders,
                           final MirovelIdentityProvider identityProvider) {
    identityProviders.add(identityProvider);
  }
}
