/*
 * Maps each MirovelCustomIdentityProvider element to a new Single built from a
 * CustomRegistrationValidator. Single.create does no work until that Single is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class CustomIdentityProviderMapper implements Function {
    private final ApiIdentityProvider owner;

    public CustomIdentityProviderMapper(ApiIdentityProvider owner){
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj){
        return Single.create(new CustomRegistrationValidator((MirovelCustomIdentityProvider)obj, this.owner));
    }
}
