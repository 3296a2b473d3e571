/*
 * Completable error handler that deregisters the captured profile when the error counts as
 * not-registered, then fails with the original throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class CompletableRecoveryFunction implements Function<Throwable, CompletableSource> {

    private final ProfileErrorRecovery recovery;
    private final UserProfile profile;

    public CompletableRecoveryFunction(final ProfileErrorRecovery recovery,
                                final UserProfile profile) {
        this.recovery = recovery;
        this.profile = profile;
    }

    @Override
    public CompletableSource apply(final Throwable t) {
        // For a not-registered error, deregistration runs first. Any failure from it is dropped by
        // onErrorComplete so that it cannot replace the original error. Other errors skip straight
        // to Completable.error(t), so t is always what the subscriber sees.
        return (ProfileErrorRecovery.isNotRegisteredError(t) ?
            recovery.store.deregisterUser(profile).onErrorComplete() : Completable.complete())
                      .andThen(Completable.error(t));
    }
}
