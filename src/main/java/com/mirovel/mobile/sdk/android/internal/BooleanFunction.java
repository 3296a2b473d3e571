/*
 * RxJava Function that casts each item to Boolean and returns what the static
 * ProfileStreamProvider.loadProfileOrSetUpClient gives for that value and the held provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class BooleanFunction implements Function {
    private final ProfileStreamProvider profileChecker;

    public BooleanFunction(ProfileStreamProvider provider) {
        this.profileChecker = provider;
    }

    @Override
    public Object apply(Object obj) {
        return ProfileStreamProvider.loadProfileOrSetUpClient(this.profileChecker, (Boolean) obj);
    }
}
