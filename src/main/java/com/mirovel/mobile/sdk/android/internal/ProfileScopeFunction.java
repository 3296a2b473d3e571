/*
 * Maps an incoming key string to a captured UserProfile. The default profile keeps the key
 * unchanged, and any other profile gets an underscore and its profile id appended, so key "token"
 * with profile id "p2" becomes "token_p2".
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileScopeFunction implements Function {
  private final UserProfile profile;
  
  public ProfileScopeFunction(UserProfile paramUserProfile) {
    this.profile = paramUserProfile;
  }
  
  public final Object apply(Object paramObject) {
    UserProfile userProfile = this.profile;
    String str = (String)paramObject;
    if (userProfile.isDefault())
      return str; 
    // non-default profiles get their own suffixed key
    return str.concat("_").concat(userProfile.getProfileId());
  }
}
