/*
 * Contract for checking, asynchronously, whether a user profile holds a valid refresh token,
 * answered as a Single of Boolean.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;

public interface ProfileValidator {

    Single<Boolean> hasValidRefreshToken(final UserProfile userProfile);
}
