/*
 * Builds a SoftwareStatement for the running app from three injected sources: the issue time from
 * the clock, the app identifier and version from the config model, and the platform release
 * version and device model.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ClaimsBuilder {

  private final MirovelClientConfigModel configModel;
  private final DeviceCapabilities deviceInfo;
  private final TokenInfo clock;

  @Inject
  public ClaimsBuilder(final MirovelClientConfigModel configModel, final DeviceCapabilities deviceInfo, final TokenInfo clock) {
    this.configModel = configModel;
    this.deviceInfo = deviceInfo;
    this.clock = clock;
  }

  public SoftwareStatement buildClaims() {
    // Both timestamps are whole seconds, and expiry is issue time plus 300 s; e.g.
    // 1,700,000,123,456 ms gives iat 1,700,000,123 and exp 1,700,000,423.
    final long issueTimestamp = TimeUnit.MILLISECONDS.toSeconds(clock.getCurrentTimeMillis());
    final long expirationTimestamp = issueTimestamp + TimeUnit.MINUTES.toSeconds(5);
    // The platform is always the literal "android", and parsing the literal "3" always yields API
    // version 3.
    return new SoftwareStatement(issueTimestamp,
        expirationTimestamp,
        configModel.getAppIdentifier(),
        configModel.getAppVersion(),
        "android",
        deviceInfo.getReleaseVersion(),
        Integer.parseInt("3"),
        clock.getDeviceModel());
  }
}
