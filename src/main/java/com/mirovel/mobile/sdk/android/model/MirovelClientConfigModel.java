/*
 * Read-only client settings: server key, base URLs, key-store hash and pinning value, redirect
 * URI, and app and device details.
 */
package com.mirovel.mobile.sdk.android.model;

public interface MirovelClientConfigModel {

  String getServerPublicKey();

  String getBaseUrl();

  String getResourceBaseUrl();

  String getKeyStoreHash();

  int getCertificatePinningKeyStore();

  String getRedirectUri();

  String getAppIdentifier();

  String getAppVersion();

  String getAppPlatform();

  String getDeviceName();
}
