/*
 * Rx map step of the app-to-web sign-on chain. It casts the upstream CreateLoginTokenResponse and
 * hands it to toSingleSignOn, which builds the final result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class SingleSignOnMapper implements Function {

    private final AppToWebSingleSignOnManager2 owner;

    public SingleSignOnMapper(AppToWebSingleSignOnManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        return AppToWebSingleSignOnManager2.toSingleSignOn(this.owner, (CreateLoginTokenResponse) value);
    }
}
