/*
 * Stateless function that turns a ClientConfig into a ClientValidationInfo by delegating to
 * ClientValidationManager.mapClientConfig; INSTANCE is the shared instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ProfileIdMapper3 implements Function<ClientConfig, ClientValidationInfo> {

    public static final ProfileIdMapper3 INSTANCE = new ProfileIdMapper3();

    public ProfileIdMapper3() {
    }

    @Override
    public final ClientValidationInfo apply(ClientConfig clientConfig) {
        return ClientValidationManager.mapClientConfig(clientConfig);
    }
}
