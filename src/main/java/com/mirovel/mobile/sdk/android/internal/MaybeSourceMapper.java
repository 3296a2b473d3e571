/*
 * Ignores its input and returns a Maybe that runs a DeleteProfileCallable over the captured
 * MobileAuthEnroller only when it is subscribed, so each subscription runs the callable again.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

final class MaybeSourceMapper implements Function {
    private final MobileAuthEnroller source;

    public MaybeSourceMapper(final MobileAuthEnroller source) {
        this.source = source;
    }

    public Object apply (Object object) {
        return Maybe.fromCallable(new DeleteProfileCallable(this.source));
    }
}
