/*
 * Applies the same replay-and-refCount sharing to Observables, Singles and Completables,
 * converting the last two to Observables and back. Because refCount disconnects when the last
 * subscriber leaves, a subscriber arriving after that point starts a new upstream subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

// Shares a single upstream subscription among all subscribers and replays its events to late ones.
public final class ReplayRefCountTransformer<T> implements CompletableTransformer, ObservableTransformer<T, T>, SingleTransformer<T, T> {

    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.replay().refCount();
    }

    public SingleSource<T> apply(Single<T> upstream) {
        // A Single emits exactly one item or an error, so singleOrError turns the shared
        // Observable back into the same single result.
        return upstream.toObservable().replay().refCount().singleOrError();
    }

    public CompletableSource apply(Completable upstream) {
        // ignoreElements keeps only the completion or error signal of the shared Observable view.
        return upstream.toObservable().replay().refCount().ignoreElements();
    }
}
