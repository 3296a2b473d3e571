/*
 * Reusable SingleTransformer that adds profile-specific error recovery to any Single. Errors go to
 * a ProfileErrorFunction2 built from the ProfileErrorRecovery and the UserProfile, and the Single
 * switches to that function's result. Success values pass through unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

final class UserProfileErrorTransformer<T> implements SingleTransformer<T, T> {

    private final ProfileErrorRecovery errorMapper;
    private final UserProfile userProfile;

    public UserProfileErrorTransformer(final ProfileErrorRecovery errorMapper, final UserProfile userProfile) {
        this.errorMapper = errorMapper;
        this.userProfile = userProfile;
    }

    @Override
    public SingleSource<T> apply(final Single<T> profileSingle) {
        return profileSingle.onErrorResumeNext(new ProfileErrorFunction2<T>(errorMapper, userProfile));
    }
}
