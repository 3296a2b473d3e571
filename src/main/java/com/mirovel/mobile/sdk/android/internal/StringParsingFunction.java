/*
 * Rx mapping function that passes each String to AndroidAppIdProvider.parse and emits the result;
 * INSTANCE holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class StringParsingFunction implements Function {
   public static final StringParsingFunction INSTANCE = new StringParsingFunction();

   public StringParsingFunction() {
   }

   @Override
   public final Object apply(Object obj) {
      return AndroidAppIdProvider.parse((String)obj);
   }
}
