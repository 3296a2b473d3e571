/*
 * An RxJava mapping function that turns an upstream Version into the result of
 * CustomRegistrationManager.initRegistrationRequest, using the captured manager, identity provider
 * and registration id.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class RegistrationResultFunction implements Function {
    private final CustomRegistrationManager registrationManager;
    private final ApiIdentityProvider registrationContext;
    private final String registrationId;

    public RegistrationResultFunction(CustomRegistrationManager customRegistrationManager, ApiIdentityProvider identityProvider, String registrationId) {
        this.registrationManager = customRegistrationManager;
        this.registrationContext = identityProvider;
        this.registrationId = registrationId;
    }

    /**
     * The upstream value must be a Version. Any other type throws ClassCastException.
     */
    public final Object apply(Object result) {
        return CustomRegistrationManager.initRegistrationRequest(this.registrationManager, this.registrationContext, this.registrationId, (Version)result);
    }
}
