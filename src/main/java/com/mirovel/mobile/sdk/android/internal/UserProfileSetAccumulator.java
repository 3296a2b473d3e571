/*
 * Collector callback that adds each value, cast to UserProfile, into the given TreeSet. The set's
 * ordering, either its comparator or UserProfile's natural order, both sorts the values and drops
 * duplicates.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.TreeSet;

final class UserProfileSetAccumulator implements BiConsumer {

    public static final UserProfileSetAccumulator INSTANCE = new UserProfileSetAccumulator();

    @Override
    public final void accept(Object object, Object obj) {
        ((TreeSet) object).add((UserProfile) obj);
    }

    public UserProfileSetAccumulator() {
    }
}
