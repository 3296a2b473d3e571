/*
 * Rx flatMap step of the app-to-web sign-on chain. It casts the upstream Pair and hands it to
 * requestLoginToken, whose client call becomes the next Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class LoginTokenMapper implements Function {

    private final AppToWebSingleSignOnManager2 owner;

    public LoginTokenMapper(AppToWebSingleSignOnManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        return AppToWebSingleSignOnManager2.requestLoginToken(this.owner, (Pair) value);
    }
}
