/*
 * Rx function that continues with the stored profile when the incoming flag is true. Otherwise it
 * fails with a client error of code 9003, whose message says the profile is not registered.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class UserProfileMapper2 implements Function<Boolean, Single<UserProfile>> {
    private final UserProfile profile;

    @Override
    public final Single<UserProfile> apply(final Boolean r) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        if (r) {
            return Single.just(profile);
        }
        final LogoutErrorBuilder errorBuilder = new LogoutErrorBuilder(9003).withMessage(ClientErrorMessages.userProfileNotRegisteredMessage);
        return Single.error(new DetailedClientError(errorBuilder));
    }

    public UserProfileMapper2(UserProfile profile){
        this.profile = profile;
    }
}
