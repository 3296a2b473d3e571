/*
 * Dagger factory that returns ClientModule.provideGson() on every get(). A null result fails with
 * a NullPointerException through checkNotNullFromProvides, and the factory caches no Gson.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {

    private final ClientModule module;

    private GsonFactory (ClientModule module) {
        this.module = module;

    }

    public static GsonFactory create(ClientModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNullFromProvides(this.module.provideGson());
    }

}
