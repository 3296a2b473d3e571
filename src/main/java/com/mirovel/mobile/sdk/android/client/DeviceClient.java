package com.mirovel.mobile.sdk.android.client;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeviceAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;
import com.mirovel.mobile.sdk.android.internal.MirovelSdkFacade;

import okhttp3.OkHttpClient;

/**
 * Device-level part of the SDK API. Every method passes straight through to the shared facade, so
 * results, errors and threading are decided there.
 */
public class DeviceClient {

  private final MirovelSdkFacade sdkClient;

  /**
   * Created by MirovelClient.start with the same facade instance that UserClient gets, so both
   * clients see the same SDK state.
   */
  public DeviceClient(final MirovelSdkFacade sdkClient) {
    this.sdkClient = sdkClient;
  }

  /**
   * This returns an OkHttpClient that automatically provides the correct Authentication headers. This is ideally
   * used with the Retrofit paket from Square so that all of your requests to the resource server are authorized.
   *
   * @return a properly configured OkHttpClient
   */
  public OkHttpClient getOkHttpClient() {
    // Each of the three OkHttpClient getters returns a different facade client. Pick the getter
    // that matches the authorization the request needs.
    return sdkClient.getHttpClient();
  }

  /**
   * This returns an OkHttpClient that automatically provides the correct Anonymous Resource header.
   * This is ideally used with the Retrofit paket from Square so that all of your requests
   * to the resource server are authorized if you only need anonymous device authorization to access the api.
   *
   * @return a properly configured OkHttpClient
   */
  public OkHttpClient getAnonymousResourceOkHttpClient() {
    return sdkClient.getResourceHttpClient();
  }

  /**
   * IMPORTANT: Only use this if you know what you're doing, this will effectively remove any oauth header and
   * simply perform a normal request.
   *
   * @return an OkHttpClient for unauthenticated calls only
   */
  public OkHttpClient getUnauthenticatedResourceOkHttpClient() {
    return sdkClient.getAnonymousHttpClient();
  }

  /**
   * This triggers an anonymous authentication of the device and provides the result in the provided handler.
   *
   * @param scopes  any scopes which you require for the device
   * @param handler a handler object to receive the results
   */
  public void authenticateDevice(final String[] scopes, final MirovelDeviceAuthenticationHandler handler) {
    // The outcome is delivered only through the handler; nothing is returned here.
    sdkClient.authenticateDevice(scopes, handler);
  }

  /**
   * Refreshes the push token of the current registered device.
   *
   * @param deviceToken           the new device token
   * @param mirovelPushTokenRegistrationHandler a handler for the result of the refresh call
   */
  @SuppressWarnings("unused")
  public void refreshMobileAuthPushToken(String deviceToken, MirovelRefreshMobileAuthPushTokenHandler mirovelPushTokenRegistrationHandler) {
    // The token and handler are handed to the facade unchanged.
    sdkClient.refreshMobileAuthPushToken(deviceToken, mirovelPushTokenRegistrationHandler);
  }

  /**
   * This will return the client id of this device.
   *
   * @return the client id
   */
  @SuppressWarnings("unused")
  public String getClientId() {
    return sdkClient.getPushToken();
  }
}
