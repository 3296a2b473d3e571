package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Every item gets the same answer, decided by MobileAuthWithOtpManager.isOtpPresent for the
 * captured name.
 */
final class ProviderNamePredicate implements Predicate<Object> {

    private final String name;

    public ProviderNamePredicate(final String name) {
        this.name = name;
    }

    @Override
    public final boolean test(final Object item) {
        return MobileAuthWithOtpManager.isOtpPresent(name);
    }
}
