/*
 * Turns a Boolean into a Completable. True completes, and false fails with a
 * MirovelAuthenticationError carrying code 10007 and a message saying the authenticator is not
 * registered.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class DeregisterResultFunction implements Function {
  public static final DeregisterResultFunction INSTANCE = new DeregisterResultFunction();
  
  /**
   * A null or non-Boolean input throws during the cast or unboxing instead of taking the error
   * branch; the one stateless INSTANCE is shared by all callers.
   */
  public final Object apply(Object paramObject) {
    if (((Boolean)paramObject).booleanValue() == true)
      return Completable.complete(); 
    return Completable.error(new MirovelAuthenticationError(new AuthenticationErrorBuilder(10007).setMessage("The given authenticator is not registered and can therefore not be deregistered.")));
  }
  
  public DeregisterResultFunction() {}
}
