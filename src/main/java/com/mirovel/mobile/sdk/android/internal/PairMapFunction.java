/*
 * Rx mapping step that hands each incoming kotlin Pair to KeyManager2.migrateProfiles on the
 * captured manager and emits whatever it returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class PairMapFunction implements Function {
  private final KeyManager2 owner;
  
  public PairMapFunction(KeyManager2 paramKeyManager2) {
    this.owner = paramKeyManager2;
  }
  
  public final Object apply(Object paramObject) {
    return KeyManager2.migrateProfiles(this.owner, (Pair)paramObject);
  }
}
