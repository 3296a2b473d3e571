/*
 * Builds the SDK's user agent string once at injection time from the app version, OS release,
 * device model, manufacturer and CPU architecture. As a singleton, it then returns that same
 * string on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserAgentProvider {
    /**
     * Fixed at construction, so a later change to any input is not reflected.
     */
    private final String userAgent;

    @Inject
    public UserAgentProvider(MirovelClientConfigModel mirovelClientConfigModel, DeviceCapabilities deviceCapabilities, TokenInfo tokenInfo) {
        // Fields in the agent string are separated by semicolons, so semicolons in model and
        // manufacturer become commas. Example: "Mirovel SDK (11.3.0; 2.0; android; 13; Pixel, X;
        // Acme; tok;)".
        String model = Build.MODEL.replaceAll(";", ",");
        String manufacturer = Build.MANUFACTURER.replaceAll(";", ",");
        // Only model and manufacturer have semicolons replaced; the app version, release version
        // and CPU architecture are inserted as returned.
        String releaseVersion = deviceCapabilities.getReleaseVersion();
        StringBuilder sb = new StringBuilder();
        sb.append("Mirovel SDK");
        sb.append(" (11.3.0; ");
        sb.append(mirovelClientConfigModel.getAppVersion());
        sb.append("; android; ");
        sb.append(releaseVersion);
        sb.append("; ");
        sb.append(model);
        sb.append("; ");
        sb.append(manufacturer);
        sb.append("; ");
        sb.append(tokenInfo.getCpuArchitecture());
        sb.append(";)");
        this.userAgent = sb.toString();
    }

    public final String getUserAgent() {
        return this.userAgent;
    }
}
