/*
 * Callable that removes the default user profile from the given set and returns that same set.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;
import java.util.concurrent.Callable;

final class RemoveDefaultProfileCallable implements Callable {
    private final Set profiles;

    public RemoveDefaultProfileCallable(Set set) {
        this.profiles = set;
    }

    @Override
    public final Object call() {
        Set set = this.profiles;
        // An empty set is returned at once, without trying to remove anything.
        if (set.isEmpty()) {
            return set;
        }
        // Changes the caller's set in place and matches the profile with equals; an unmodifiable
        // non-empty set would throw here.
        set.remove(UserProfile.buildDefault());
        return set;
    }
}
