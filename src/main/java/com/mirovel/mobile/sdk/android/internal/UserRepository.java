/*
 * Wraps ClientCredentialsProvider in RxJava streams that check, read and clear OAuth client
 * credentials, and sends each stream's errors to its own error function.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public final class UserRepository {

    private final ClientCredentialsProvider storage;

    @Inject
    public UserRepository(final ClientCredentialsProvider storage, final EmptyInjectable emptyInjectable) {
        this.storage = storage;
    }

    public final Single<Boolean> hasRegisteredUser() {
        // Maybe.fromCallable completes empty when ValueCallable returns null, and isEmpty turns
        // that into true. BooleanNotFunction is applied after error recovery, so values from
        // recovery pass through it too.
        return Maybe.fromCallable(new ValueCallable(this.storage))
                .isEmpty()
                .onErrorResumeNext(new CredentialsErrorFunction(this))
                .map(BooleanNotFunction.INSTANCE);
    }

    public final Single<OAuthClientCredentials> getUserProfile() {
        // With no value, toSingle signals NoSuchElementException, which reaches
        // SingleErrorFunction like any other failure.
        return Maybe.fromCallable(new ValueCallable(this.storage))
                .toSingle()
                .onErrorResumeNext(new SingleErrorFunction(this));
    }

    public final Completable clearUsers() {
        return this.storage.clearCredentials()
                .onErrorResumeNext(new CompletableErrorFunction(this));
    }
}
