/*
 * Lets through only the byte arrays that AuthFlowInteractor.isNotEmpty accepts. The predicate
 * holds no state, so the single INSTANCE can be shared by every stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ByteArrayPredicate2 implements Predicate {
   public static final ByteArrayPredicate2 INSTANCE = new ByteArrayPredicate2();

   public ByteArrayPredicate2() {
   }

   @Override
   public final boolean test(Object value) throws Throwable {
      return AuthFlowInteractor.isNotEmpty((byte[])value);
   }
}
