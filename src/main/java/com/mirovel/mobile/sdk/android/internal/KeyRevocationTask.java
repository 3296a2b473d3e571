/*
 * Builds a Completable that reads a set of profiles from the first repository, removes them from
 * the second, and then clears the first. The read is deferred until subscription by wrapping it in
 * fromCallable. SetToSingleMapper and SetMapper carry the value along the chain, and SetMapper
 * receives this task.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class KeyRevocationTask {
    final UserProfileRepository userProfileRepository;
    final UserProfileRepository2 userProfileRepository2;

    @Inject
    public KeyRevocationTask(UserProfileRepository userProfileRepository2, UserProfileRepository2 userProfileRepository22) {
        this.userProfileRepository = userProfileRepository2;
        this.userProfileRepository2 = userProfileRepository22;
    }

    public final Completable revokeKeys() {
        return Single.fromCallable(new ResultCallable(this.userProfileRepository)).flatMap(SetToSingleMapper.INSTANCE).flatMapCompletable(new SetMapper(this));
    }

    static Completable revokeKeysForProfiles(KeyRevocationTask task, Set set) {
        // With an empty set, neither repository is touched and the Completable completes at once.
        if (set.isEmpty()) {
            return Completable.complete();
        }
        // andThen makes the order strict: clearProfiles starts only after deleteProfiles
        // completes, and a deletion error skips the clear.
        return task.userProfileRepository2.deleteProfiles(set).andThen(task.userProfileRepository.clearProfiles());
    }
}
