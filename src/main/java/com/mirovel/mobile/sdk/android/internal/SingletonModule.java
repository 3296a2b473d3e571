/*
 * Dagger module that provides one ConfigClient, kept for the lifetime of a @Singleton-scoped
 * component.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
final public class SingletonModule {
    @Provides
    @Singleton
    final ConfigClient provideCache() {
        return new ConfigClient();
    }
}
