/*
 * Dagger singleton component built from the six listed modules; its one method fills the injected
 * fields of a MirovelClient.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.client.MirovelClient;

import dagger.Component;

import javax.inject.Singleton;


@Component(modules = {NetworkClientsModule.class, CryptoModule.class, RefreshTokenModule.class, ClientModule.class, StorageModule.class, RetrofitModule.class})
@Singleton
public interface ClientComponent {
    void inject(MirovelClient mirovelClient);
}
