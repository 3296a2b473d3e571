/*
 * Rx mapping function that, given a key alias, builds a Completable. It runs a DelegatingCallable
 * over the SecretKeyStore, the alias, the PIN and the confirmation array, then continues with a
 * StringResultFunction for that alias.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

final class PinValidationFunction implements Function<String, Completable> {

    private final SecretKeyStore store;
    private final char[] pin;
    private final char[] confirmation;

    public PinValidationFunction(final SecretKeyStore store, final char[] pin, final char[] confirmation) {
        this.store = store;
        this.pin = pin;
        this.confirmation = confirmation;
    }

    @Override
    public Completable apply(final String alias) {
        // subscribeOn(Schedulers.single()) runs the callable on RxJava's single shared worker
        // thread, so such calls run one at a time off the caller's thread.
        return Single.fromCallable(new DelegatingCallable(store, alias, pin, confirmation))
                .subscribeOn(Schedulers.single())
                .flatMapCompletable(new StringResultFunction(store, alias));
    }
}
