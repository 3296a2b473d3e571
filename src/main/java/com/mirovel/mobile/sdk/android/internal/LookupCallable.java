/*
 * Callable that defers a key lookup: call() runs queryPgpKeys on the captured store with the
 * captured key and returns its result.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class LookupCallable implements Callable {
   private final UserKeysContentStore service;
   private final String key;

   public LookupCallable(UserKeysContentStore userKeysContentStore, String str) {
      this.service = userKeysContentStore;
      this.key = str;
   }

   @Override
   public final Object call() throws Exception {
      return this.service.queryPgpKeys(this.key);
   }
}
