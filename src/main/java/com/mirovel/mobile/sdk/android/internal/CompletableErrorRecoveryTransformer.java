/*
 * Attaches profile error recovery to a Completable. Errors are routed through
 * CompletableRecoveryFunction, and a successful completion passes through unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;

final class CompletableErrorRecoveryTransformer implements CompletableTransformer {

    private final ProfileErrorRecovery recovery;
    private final UserProfile profile;

    @Override
    public CompletableSource apply(final Completable upstream) {
        // On failure, the recovery function may deregister the profile, but the subscriber still
        // receives an error. onErrorResumeNext here never converts a failure into a success.
        return upstream.onErrorResumeNext(new CompletableRecoveryFunction(recovery, profile));
    }

    public CompletableErrorRecoveryTransformer(final ProfileErrorRecovery recovery,
                                        final UserProfile profile) {
        this.recovery = recovery;
        this.profile = profile;
    }
}
