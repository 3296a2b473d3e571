/*
 * Rx error mapper for SharedPreferencesProvider's migration: it turns any throwable into a failed
 * Completable carrying a DataStorageAccessError. That error wraps a GenericSdkError whose cause is
 * the original throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class StorageErrorRecovery implements Function {
   private final SharedPreferencesProvider storage;

   public StorageErrorRecovery(SharedPreferencesProvider provider) {
      this.storage = provider;
   }

   @Override
   public final Object apply(Object value) {
      Throwable cause = (Throwable)value;
      GenericSdkError sdkError = (new GenericSdkError()).setCause(cause);
      DataStorageAccessError storageError = new DataStorageAccessError(sdkError);
      // A failed Completable, not a thrown exception, keeps the error inside onErrorResumeNext's
      // stream, so it surfaces from blockingAwait.
      return Completable.error(storageError);
   }
}
