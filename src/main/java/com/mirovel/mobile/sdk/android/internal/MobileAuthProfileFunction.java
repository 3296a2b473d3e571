/*
 * Rx step that gates a captured UserProfile on a Boolean. True emits the profile as a Single, and
 * false fails with MirovelMobileAuthWithPushEnrollmentError code 9021, saying the user is not
 * enrolled for mobile authentication.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class MobileAuthProfileFunction implements Function {
  private final UserProfile profile;
  
  public MobileAuthProfileFunction(UserProfile paramUserProfile) {
    this.profile = paramUserProfile;
  }
  
  public final Object apply(Object paramObject) {
    UserProfile userProfile = this.profile;
    // A null Boolean throws during unboxing instead of producing the enrollment error.
    return (((Boolean)paramObject).booleanValue() == true) ? Single.just(userProfile) : Single.error(new MirovelMobileAuthWithPushEnrollmentError(new PushEnrollmentError(9021).setMessage("The user is not enrolled for mobile authentication.")));
  }
}
