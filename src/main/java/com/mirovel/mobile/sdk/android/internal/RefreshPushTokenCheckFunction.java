/*
 * Turns a Boolean enrollment check into a Completable. True completes, and false fails with
 * MirovelRefreshMobileAuthPushTokenError code 9021, saying the device is not enrolled for mobile
 * authentication with push.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelRefreshMobileAuthPushTokenError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class RefreshPushTokenCheckFunction implements Function {
  public static final RefreshPushTokenCheckFunction INSTANCE = new RefreshPushTokenCheckFunction();
  
  /**
   * The one stateless INSTANCE is shared by all streams, and a null input throws on unboxing
   * instead of taking the error branch.
   */
  public final Object apply(Object paramObject) {
    if (((Boolean)paramObject).booleanValue() == true)
      return Completable.complete(); 
    return Completable.error(new MirovelRefreshMobileAuthPushTokenError(new RefreshPushTokenErrorBuilder(9021).withMessage("The device is not enrolled for mobile authentication with push.")));
  }
  
  public RefreshPushTokenCheckFunction() {}
}
