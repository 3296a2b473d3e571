/*
 * Turns each emitted ValuePair into a Completable that saves the pair through the captured
 * encrypted preference editor. Nothing is written until that Completable is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class CompletableMapper implements Function {
   private final EncryptedPreferenceStore.EncryptedEditor handler;

   @Override
   public final Object apply(Object value) throws Throwable {
      EncryptedPreferenceStore.EncryptedEditor editor = this.handler;
      ValuePair pair = (ValuePair)value;
      return Completable.fromAction(new SavePrefPairAction(editor, pair));
   }

   public CompletableMapper(EncryptedPreferenceStore.EncryptedEditor handler) {
      this.handler = handler;
   }
}
