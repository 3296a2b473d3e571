/*
 * Gathers every identity provider the repository stream emits into a HashSet, so providers equal
 * by equals collapse to one, and blocks the calling thread until the stream completes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public final class IdentityProviderFetcher
{
    private final IdentityProviderRepository identityProviderRepository;

    @Inject
    public IdentityProviderFetcher(IdentityProviderRepository identityProviderRepository) {
        this.identityProviderRepository = identityProviderRepository;
    }

    public final Set<MirovelIdentityProvider> getIdentityProviders() {
        // An error in the stream is rethrown here by blockingGet.
        return identityProviderRepository.observeIdentityProviders()
                .collectInto(new HashSet<>(), IdentityProviderCollector.INSTANCE)
                .blockingGet();
    }
}
