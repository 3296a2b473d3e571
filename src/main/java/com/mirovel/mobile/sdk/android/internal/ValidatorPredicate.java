/*
 * Rx predicate that keeps a key only when PreferenceStorage.containsKey reports it present, so
 * filtering drops keys absent from storage.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ValidatorPredicate implements Predicate<String> {

    private final PreferenceStorage validator;

    public ValidatorPredicate(final PreferenceStorage validator) {
        this.validator = validator;
    }

    @Override
    public boolean test(final String key) {
        return validator.containsKey(key);
    }
}
