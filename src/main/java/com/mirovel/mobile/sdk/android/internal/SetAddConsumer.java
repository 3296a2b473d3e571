/*
 * Collector step that adds each UserAuthenticator to a HashSet, so items equal under equals and
 * hashCode are kept once; the shared INSTANCE holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.HashSet;

final class SetAddConsumer implements BiConsumer<HashSet<UserAuthenticator>, UserAuthenticator> {

  public static final SetAddConsumer INSTANCE = new SetAddConsumer();


  public SetAddConsumer() {
  }

  @Override
  public final void accept(final HashSet<UserAuthenticator> userAuthenticators, final UserAuthenticator userAuthenticator) {
    userAuthenticators.add(userAuthenticator);
  }
}
