/*
 * Dagger factory for TokenRefreshHelper, shared as one lazily created instance; get() builds a new
 * helper on every call rather than caching one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class MobileAuthHandlerFactory2 implements Factory<TokenRefreshHelper>
{
    public static MobileAuthHandlerFactory2 getInstance() {
        return InstanceHolder.INSTANCE;
    }
    
    @Override
    public final TokenRefreshHelper get() {
        return new TokenRefreshHelper();
    }
    
    /**
     * The JVM initializes this holder on first access, so INSTANCE is created on the first
     * getInstance() call.
     */
    static final class InstanceHolder
    {
        private static final MobileAuthHandlerFactory2 INSTANCE;
        
        static {
            INSTANCE = new MobileAuthHandlerFactory2();
        }
    }
}
