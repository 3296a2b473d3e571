/*
 * Dagger factory that builds a new HexCodec on each get call; the factory itself is one shared
 * instance that the nested holder class creates on first use.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ClientInstanceFactory implements Factory<HexCodec> {

    public static ClientInstanceFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public HexCodec get() {
        return new HexCodec();
    }

    static final class InstanceHolder {

        private static final ClientInstanceFactory INSTANCE = new ClientInstanceFactory();
    }
}
