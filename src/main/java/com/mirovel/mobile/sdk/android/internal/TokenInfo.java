package com.mirovel.mobile.sdk.android.internal;

/**
 * The device's CPU architecture, the current time in milliseconds and the device model.
 */
public interface TokenInfo {

    String getCpuArchitecture();

    long getCurrentTimeMillis();

    String getDeviceModel();
}
