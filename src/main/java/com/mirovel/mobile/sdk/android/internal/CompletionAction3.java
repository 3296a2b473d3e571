package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Clears the byte array store each time this Action runs.
 */
final class CompletionAction3 implements Action {
   private final ByteArrayStore target;

   public CompletionAction3(ByteArrayStore byteArrayStore) {
      this.target = byteArrayStore;
   }

   @Override
   public final void run() {
      this.target.clear();
   }
}
