/*
 * Checks a client configuration model before use and stops at the first problem by throwing
 * IllegalArgumentException, whose message names the getter to fix. Each required string getter is
 * read once and rejected when null or empty. The base URL is also passed to the injected
 * UrlValidator, and the server public key is the one optional value. Nothing is returned on
 * success, so callers must run validate before relying on the model.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

public final class ClientConfigValidator {

  /**
   * Decides whether a URL is well formed; only the base URL is checked with it.
   */
  private final UrlValidator urlValidator;

  public ClientConfigValidator(final UrlValidator urlValidator) {
    this.urlValidator = urlValidator;
  }

  /**
   * Checks run in a fixed order, so a model with several bad values reports only the earliest one.
   * For example, a null app identifier is reported even when the base URL is also empty.
   */
  public final void validate(final MirovelClientConfigModel clientConfigModel) {
    String appIdentifier = clientConfigModel.getAppIdentifier();
    if (appIdentifier == null || appIdentifier.length() <= 0) {
      throw new IllegalArgumentException("Application identifier is null or empty, please return a valid value in the getAppIdentifier() method of the MirovelClientConfigModel.");
    }
    String appPlatform = clientConfigModel.getAppPlatform();
    if (appPlatform == null || appPlatform.length() <= 0) {
      throw new IllegalArgumentException("Application platform is null or empty, please return a valid value in the getAppPlatform() method of the MirovelClientConfigModel.");
    }
    String redirectUri = clientConfigModel.getRedirectUri();
    if (redirectUri == null || redirectUri.length() <= 0) {
      throw new IllegalArgumentException("Redirection URL is null or empty, please return a valid value in the getRedirectUrl() method of the MirovelClientConfigModel.");
    }
    String appVersion = clientConfigModel.getAppVersion();
    if (appVersion == null || appVersion.length() <= 0) {
      throw new IllegalArgumentException("Application version is null or empty, please return a valid value in the getAppVersion() method of the MirovelClientConfigModel.");
    }
    String baseUrl = clientConfigModel.getBaseUrl();
    if (baseUrl == null || baseUrl.length() <= 0) {
      throw new IllegalArgumentException("Base URL is null or empty, please return a valid value in the getBaseUrl() method of the MirovelClientConfigModel.");
    }
    // Runs only after the emptiness check above, so the validator never receives null or an empty
    // string.
    if (isInvalidUrl(baseUrl)) {
      throw new IllegalArgumentException("Base URL is not a valid URL, please return a valid value in the getBaseUrl() method of the MirovelClientConfigModel.");
    }
    String resourceBaseUrl = clientConfigModel.getResourceBaseUrl();
    if (resourceBaseUrl == null || resourceBaseUrl.length() <= 0) {
      throw new IllegalArgumentException("Resource base URL is null or empty, return a valid value in the getResourceBaseUrl() method of the MirovelClientConfigModel.");
    }
    String keystoreHash = clientConfigModel.getKeyStoreHash();
    if (keystoreHash == null || keystoreHash.length() <= 0) {
      throw new IllegalArgumentException("Keystore hash is null or empty, please return a valid value in the getKeystoreHash() method of the MirovelClientConfigModel.");
    }
    String deviceName = clientConfigModel.getDeviceName();
    if (deviceName == null || deviceName.length() <= 0) {
      throw new IllegalArgumentException("Device name is null or empty, please return a valid value in the getDeviceName() method of the MirovelClientConfigModel.");
    }
    // Unlike the other values, null is accepted here; only a non-null empty string is rejected.
    String serverPublicKey = clientConfigModel.getServerPublicKey();
    if (serverPublicKey != null && (serverPublicKey.length() <= 0)) {
      throw new IllegalArgumentException("Server key is empty, please return a valid value (Hexadecimal string or null) in the getServerPublicKey() method of the MirovelClientConfigModel.");
    }
  }

  private boolean isInvalidUrl(final String urlString) {
    return !isValidUrl(urlString);
  }

  private boolean isValidUrl(final String urlString) {
    return urlValidator.isValid(urlString);
  }
}
