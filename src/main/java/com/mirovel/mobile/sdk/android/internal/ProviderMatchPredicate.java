/*
 * Rx filter predicate that keeps an AuthToken only when DataProvider.matches reports it matches
 * the name fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ProviderMatchPredicate implements Predicate<AuthToken> {

    private final String name;

    public ProviderMatchPredicate(final String name) {
        this.name = name;
    }

    @Override
    public boolean test(final AuthToken identityProviderId) {
        return DataProvider.matches(name, identityProviderId);
    }
}
