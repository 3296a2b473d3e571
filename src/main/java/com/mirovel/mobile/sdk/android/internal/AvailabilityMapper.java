/*
 * Finishes FingerprintAuthenticator2.checkAvailability. A true first result switches to the
 * owner's cached available Single mapped through NegateFunction, while false yields false
 * immediately without subscribing to it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class AvailabilityMapper implements Function<Object, Single<?>> {

    private final FingerprintAuthenticator2 owner;

    public AvailabilityMapper(FingerprintAuthenticator2 owner) {
        this.owner = owner;
    }

    @Override
    public final Single<?> apply(Object obj) {
        if (((Boolean) obj)) {
            return owner.available.map(NegateFunction.INSTANCE);
        }
        return Single.just(Boolean.FALSE);
    }
}
