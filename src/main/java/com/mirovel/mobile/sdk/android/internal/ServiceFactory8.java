/*
 * Dagger factory returning a new Base64Encoder from each get; getInstance shares one factory,
 * created lazily on first use of the holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ServiceFactory8 implements Factory
{
    public ServiceFactory8()
    {
    }

    @Override
    public final Object get()
    {
        return new Base64Encoder();
    }

    public static ServiceFactory8 getInstance()
    {
        return InstanceHolder.instance;
    }

    static final class InstanceHolder
    {
        private static final ServiceFactory8 instance = new ServiceFactory8();
    }
}
