/*
 * Injectable entry point that passes a caller's set of custom identity providers to
 * IdentityProviderRepository through setCustomIdentityProviders.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import java.util.Set;

import javax.inject.Inject;

public final class CustomIdentityProviderRegistrar {

    private final IdentityProviderRepository repository;

    @Inject
    public CustomIdentityProviderRegistrar(final IdentityProviderRepository repository) {
        this.repository = repository;
    }

    public void registerCustomIdentityProviders(final Set<? extends MirovelCustomIdentityProvider> identityProviders) {
        // The raw Set cast drops the wildcard so a set of any MirovelCustomIdentityProvider
        // subtype is accepted; the set is passed on here as given, without a copy.
        repository.setCustomIdentityProviders((Set) identityProviders);
    }
}
