/*
 * Handles one UserDataStore. It wraps a ClientDataCallable on the store in a deferred Single,
 * keeps the value only if it passes both ResultPredicate2 and ValidityPredicate, and hands a kept
 * value to ResultMapper with the owner's profileStore.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class CompletableMapper2 implements Function {

    private final ActiveSessionChecker owner;

    public CompletableMapper2(ActiveSessionChecker owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        UserDataStore userDataStore = (UserDataStore)obj;

        Maybe simpleSingle = Single.fromCallable(new ClientDataCallable(userDataStore))
                .filter(ResultPredicate2.INSTANCE)
                .filter(ValidityPredicate.INSTANCE);

        ProfileStore repository = owner.profileStore;

        // concatWith starts the clear only after the ResultMapper step completes, which includes
        // the case where a filter dropped the value. onErrorComplete swallows clear errors, but an
        // error from the earlier step ends the chain before clear runs.
        return simpleSingle
                .flatMapCompletable(new ResultMapper(repository))
                .concatWith(userDataStore.clear().onErrorComplete());
    }
}
