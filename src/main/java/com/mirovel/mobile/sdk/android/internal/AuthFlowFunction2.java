/*
 * Turns a MobileAuthRequest into a reactive chain that first checks the user's refresh token and
 * then runs an authentication check. It reads the manager's package-private refreshTokenManager
 * field directly.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class AuthFlowFunction2 implements Function {
    private final PushAuthenticationManager manager;

    public AuthFlowFunction2(PushAuthenticationManager pushAuthenticationManager) {
        manager = pushAuthenticationManager;
    }

    @Override
    public final Object apply(Object obj) {
        MobileAuthRequest authParams = (MobileAuthRequest) obj;
        // doOnError only runs ParamConsumer as a side effect, so the error still reaches
        // downstream subscribers after it runs.
        return manager.refreshTokenManager.hasValidRefreshToken(authParams.getUserProfile())
                .flatMap(new AuthenticationCheckFunction(authParams))
                .doOnError(new ParamConsumer(manager, authParams));
    }
}
