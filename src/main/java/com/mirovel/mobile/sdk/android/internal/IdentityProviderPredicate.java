/*
 * An RxJava predicate that keeps only the identity providers that
 * CustomRegistrationManager.matchesProvider accepts against the captured ApiIdentityProvider.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import io.reactivex.rxjava3.functions.Predicate;

final class IdentityProviderPredicate implements Predicate {
    private final ApiIdentityProvider registrationContext;

    public IdentityProviderPredicate(ApiIdentityProvider identityProvider) {
        this.registrationContext = identityProvider;
    }

    /**
     * Each tested value must be a MirovelCustomIdentityProvider. Any other type fails with
     * ClassCastException.
     */
    public final boolean test(Object provider) throws Throwable {
        return CustomRegistrationManager.matchesProvider(this.registrationContext, (MirovelCustomIdentityProvider)provider);
    }
}
