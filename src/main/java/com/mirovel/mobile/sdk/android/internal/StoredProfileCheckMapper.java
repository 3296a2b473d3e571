/*
 * Gate in a profile chain: a true flag passes the captured profile on, and a false flag fails the
 * chain with a RegistrationError, code 9021, saying the user is not enrolled for mobile
 * authentication.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class StoredProfileCheckMapper implements Function<Boolean,SingleSource<UserProfile>> {

  private final UserProfile profile;

  public StoredProfileCheckMapper(final UserProfile profile) {
    this.profile = profile;
  }

  @Override
  public SingleSource<UserProfile> apply(final Boolean enrolled) {
    UserProfile profile = this.profile;

    // A null flag throws NullPointerException on unboxing, so it fails the chain with that instead
    // of the 9021 error.
    if (enrolled) {
      return Single.just(profile);
    }
    else {
      return Single
              .error(
                      new RegistrationError(new SdkErrorInfoBuilder(9021)
                      .setMessage("The user is not enrolled for mobile authentication."))
              );
    }
  }
}
