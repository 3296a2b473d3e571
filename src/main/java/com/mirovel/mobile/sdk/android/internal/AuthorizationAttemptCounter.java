/*
 * Counts authorization attempts under the "authorizationAttempts" key of a PreferenceStorage and
 * compares the count with a fixed maximum. Writes are lazy Rx chains that turn storage failures
 * into DataStorageAccessError, while reads call store.getInt directly with 0 as the fallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AuthorizationAttemptCounter {
    PreferenceStorage store;
    private final int maxAttempts;

    public AuthorizationAttemptCounter(final PreferenceStorage storage, final int maxAttempts, final EmptyInjectable options) {
        this.store = storage;
        this.maxAttempts = maxAttempts;
    }

    /**
     * Nothing is written until the returned Completable is subscribed, and any failure of the
     * write is replaced by the error that ThrowableFunction produces.
     */
    public final Completable resetAttempts() {
        return store.putInt("authorizationAttempts", 0)
                .onErrorResumeNext(new ThrowableFunction(this));
    }

    public final Completable incrementAttempts() {
        // Because of subscribeOn, the read, the map and the write all run on the io scheduler, and
        // onErrorResumeNext covers a failure in any of the three.
        return Single.fromCallable(new ErrorRecoveryCallable(this))
                .map(IntegerToErrorMapper.INSTANCE)
                .flatMapCompletable(new AttemptCounterMapper(this))
                .onErrorResumeNext(new RecoveryErrorMapper(this))
                .subscribeOn(Schedulers.io());
    }

    public final boolean isLimitReached() {
        // With maxAttempts 3, a stored 2 gives false and a stored 3 gives true, and the result
        // stays true until resetAttempts writes 0.
        return this.store.getInt("authorizationAttempts", 0) >= this.maxAttempts;
    }

    public final int getMaxAttempts() {
        return this.maxAttempts;
    }

    public final int getAttempts() {
        return this.store.getInt("authorizationAttempts", 0);
    }

    static CompletableSource handleError(final AuthorizationAttemptCounter counter, final Throwable throwable) {
        GenericSdkError builder = new GenericSdkError().setCause(throwable);
        return Completable.error(new DataStorageAccessError(builder));
    }

    static CompletableSource saveAttempts(final AuthorizationAttemptCounter counter, final Integer attempts) {
        return counter.store.putInt("authorizationAttempts", attempts);
    }

    static CompletableSource recoverFromRetryException(final AuthorizationAttemptCounter counter, final Throwable throwable) {
        GenericSdkError builder = new GenericSdkError().setCause(throwable);
        return Completable.error(new DataStorageAccessError(builder));
    }

    static Integer readAttempts(final AuthorizationAttemptCounter counter) {
        return counter.store.getInt("authorizationAttempts", 0);
    }

    static Integer incrementCount(final Integer attempts) {
        // Unboxing fails on a null Integer, and Integer.MAX_VALUE plus one wraps to
        // Integer.MIN_VALUE.
        return attempts.intValue() + 1;
    }
}
