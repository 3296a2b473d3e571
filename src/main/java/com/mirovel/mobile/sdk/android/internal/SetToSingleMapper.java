/*
 * Maps each emitted Set to a Single built on RemoveDefaultProfileCallable, so that callable runs
 * only when the returned Single is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.Set;

final class SetToSingleMapper implements Function {

  public static final SetToSingleMapper INSTANCE = new SetToSingleMapper();

  public SetToSingleMapper() {
  }

  @Override
  public Object apply(final Object set) {
    return Single.fromCallable(new RemoveDefaultProfileCallable((Set) set));
  }
}
