package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a user profile to a push-authentication flow result. It delegates to
 * PushAuthenticator.fetchRequest with the captured manager, token helper and push request.
 */
final class MobileAuthWithPushFunction implements Function<UserProfile,SingleSource>{

  private final PushAuthenticator manager;
  private final AuthToken helper;
  private final MirovelMobileAuthWithPushRequest pushRequest;

  @Override
  public SingleSource apply(final UserProfile e) {
    return PushAuthenticator.fetchRequest(this.manager, this.helper, this.pushRequest, e);
  }

  public MobileAuthWithPushFunction(final PushAuthenticator manager,  final AuthToken helper, final MirovelMobileAuthWithPushRequest pushRequest) {
    this.manager = manager;
    this.helper = helper;
    this.pushRequest = pushRequest;
  }
}
