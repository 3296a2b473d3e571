/*
 * Reads the Settings.Secure value stored under "android_id" through the given ContentResolver each
 * time call runs, so a reactive source can defer the lookup until it is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.concurrent.Callable;

final class AndroidIdCallable implements Callable {

    private final ContentResolver resolver;

    public AndroidIdCallable(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Object call() {
        return Settings.Secure.getString(this.resolver, "android_id");
    }
}
