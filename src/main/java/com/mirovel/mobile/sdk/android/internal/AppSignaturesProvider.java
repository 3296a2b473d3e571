/*
 * Reads the signing certificates of the running app's own package from PackageManager, and the
 * device capability check decides which API is used. From API level 28, SigningInfo is read: the
 * current APK content signers when there are several signers, otherwise the signing certificate
 * history. Older devices read the package's signatures field. A null history and an unknown
 * package name both produce an empty array.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import javax.inject.Inject;

public final class AppSignaturesProvider {
    private final Context context;
    private final PackageManager packageManager;
    private final DeviceCapabilities sdkVersionCheck;

    @Inject
    public AppSignaturesProvider(Context context, PackageManager packageManager, DeviceCapabilities sdkVersionCheck) {
        this.context = context;
        this.packageManager = packageManager;
        this.sdkVersionCheck = sdkVersionCheck;
    }

    public final Signature[] getSignatures() {
        final String packageName = this.context.getPackageName();
        Signature[] signatures;
        try {
            // The two branches pass different flag values to getPackageInfo, because each API
            // fills a different field of the returned PackageInfo.
            if (this.sdkVersionCheck.isApiLevel28OrAbove()) {
                final SigningInfo signingInfo = this.packageManager.getPackageInfo(packageName, 134217728).signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                    // A null history becomes an empty array, so callers of this branch can iterate
                    // without a null check.
                    if (signatures == null) {
                        signatures = new Signature[0];
                    }
                }
            } else {
                signatures = this.packageManager.getPackageInfo(packageName, 64).signatures;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // If the app's own package name is not found, the exception is absorbed and an empty
            // array is returned.
            signatures = new Signature[0];
        }
        return signatures;
    }
}
