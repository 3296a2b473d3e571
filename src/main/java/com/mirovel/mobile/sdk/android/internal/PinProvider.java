/*
 * Builds app key strings by concatenating the app identifier, the platform, a device field and the
 * refresh token. The refresh token is read once, blocking, in the constructor, so every key this
 * singleton builds uses that value.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides app data.
 */
@Singleton
public final class PinProvider {

  private final MirovelClientConfigModel configModel;
  private final TokenInfo tokenInfo;
  private final String refreshToken;

  @Inject
  public PinProvider(MirovelClientConfigModel configModel, TokenInfo tokenInfo, RefreshTokenSource refreshTokenSource) {
    this.configModel = configModel;
    this.tokenInfo = tokenInfo;
    // blockingGet waits on the constructing thread until the refresh-token source emits.
    refreshToken = refreshTokenSource.getRefreshToken().blockingGet();
  }

  public final String getAppKey() {
    // No separators are added: identifier "a", platform "b", device model "c" and token "d" give
    // "abcd".
    return configModel.getAppIdentifier() +
        configModel.getAppPlatform() +
        tokenInfo.getDeviceModel() +
        refreshToken;
  }

  @Deprecated
  public final String getLegacyAppKey() {
    // Same shape as getAppKey, but uses the device name in place of the device model.
    return configModel.getAppIdentifier() +
        configModel.getAppPlatform() +
        configModel.getDeviceName() +
        refreshToken;
  }
}
