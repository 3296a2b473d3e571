/*
 * Rx mapping function that hands each ValuePair to storeAttributes on the captured UserDataStore2
 * and emits its result; any other item type fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class RequestMappingFunction implements Function {
   private final UserDataStore2 delegate;

   public RequestMappingFunction(UserDataStore2 userDataStore2) {
      this.delegate = userDataStore2;
   }

   @Override
   public final Object apply(Object obj) {
      return this.delegate.storeAttributes((ValuePair)obj);
   }
}
