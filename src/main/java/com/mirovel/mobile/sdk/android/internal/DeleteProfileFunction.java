/*
 * Rx step that runs ReplayAuthAction for each incoming profile id with the captured store and key,
 * then passes the same id downstream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

final class DeleteProfileFunction implements Function<String, SingleSource<String>> {

    private final SecuritySettingsStorage store;
    private final String key;

    public DeleteProfileFunction(final SecuritySettingsStorage store, final String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final SingleSource<String> apply(final String profileId) {
        // The action runs on the io scheduler once subscribed; if it throws, the Single fails
        // instead of emitting profileId.
        return Completable.fromAction(new ReplayAuthAction(store, key, profileId)).subscribeOn(Schedulers.io()).toSingleDefault(profileId);
    }
}
