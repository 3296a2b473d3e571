/*
 * Reports whether the active network offers a Wi-Fi or cellular transport. A missing manager, or
 * one that yields no capabilities, counts as not enabled.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkConnectivityChecker implements FlagProvider {
    private final ConnectivityManager connectivityManager;

    public NetworkConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isEnabled() {
        // The null guard on the manager avoids dereferencing it; a null manager is treated the
        // same as having no capabilities.
        return hasWifiOrCellularTransport(connectivityManager == null ? null : connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()));
    }

    private static boolean hasWifiOrCellularTransport(final NetworkCapabilities networkCapabilities) {
        if (networkCapabilities == null) {
            return false;
        }
        // The non-short-circuit | evaluates both hasTransport calls, but the result equals a
        // logical or: true when either transport is present.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
               | networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }
}
