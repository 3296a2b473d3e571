/*
 * Looks up, once at construction, the content provider authority that the app's manifest declares
 * for MirovelContentProvider, and keeps it for later callers. Because the class is a singleton,
 * the lookup runs once per component.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.mirovel.mobile.sdk.android.exception.MirovelInitializationException;
import com.mirovel.mobile.sdk.android.internal.storage.db.MirovelContentProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DatabaseAuthorityProvider {

    private final String authority;

    @Inject
    public DatabaseAuthorityProvider(final Context context) {
        this.authority = resolveAuthority(context);
    }
    public final String getAuthority() {
        return this.authority;
    }

    private static String resolveAuthority(final Context context) {
        try {
            final ComponentName provider = new ComponentName(context, MirovelContentProvider.class.getName());
            final PackageManager packageManager = context.getPackageManager();
            // Flags of 0 request no extra metadata; only the authority field is read.
            final ProviderInfo providerInfo = packageManager.getProviderInfo(provider, 0);

            return providerInfo.authority;
        } catch (Exception e) {
            throw new MirovelInitializationException("Unable to initialize database storage", e);
        }
    }
}
