package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class AttemptCounterMapper implements Function<Integer, CompletableSource> {
   private final AuthorizationAttemptCounter counter;

   public AttemptCounterMapper(AuthorizationAttemptCounter attemptCounter) {
      this.counter = attemptCounter;
   }

   @Override
   public final CompletableSource apply(Integer integer) {
      // Forwards each emitted integer to saveAttempts of the counter bound at construction.
      return AuthorizationAttemptCounter.saveAttempts(counter, integer);
   }

}
