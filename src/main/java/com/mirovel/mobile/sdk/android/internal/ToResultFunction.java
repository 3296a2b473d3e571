/*
 * Casts each item to UserRegistrationData and returns profileStore.saveProfile's result. In the
 * enrollment flatMapCompletable, that result must be a CompletableSource.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ToResultFunction implements Function {

    private final ProfileStore mapper;

    public ToResultFunction(ProfileStore mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        return mapper.saveProfile((UserRegistrationData)obj);
    }
}
