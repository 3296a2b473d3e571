/*
 * Ignores its input and, on each call, asks the provider's UserRepository whether a registered
 * user exists, mapping that Boolean to a Completable through BooleanFunction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class CompletableSourceFunction implements Function {

    private final ProfileStreamProvider provider;

    public CompletableSourceFunction(final ProfileStreamProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object apply(final Object value) {
        return this.provider.userRepository.hasRegisteredUser().flatMapCompletable(new BooleanFunction(this.provider));
    }
}
