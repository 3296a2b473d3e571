/*
 * Rx Action that calls clear() on the ByteArrayStore given at construction each time it runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class ByteArrayStoreAction implements Action {
   private final ByteArrayStore target;

   public ByteArrayStoreAction(ByteArrayStore byteArrayStore) {
      this.target = byteArrayStore;
   }

   @Override
   public final void run() {
      this.target.clear();
   }
}
