package com.mirovel.mobile.sdk.android.client;

import android.content.Context;

import com.mirovel.mobile.sdk.android.exception.MirovelInitializationException;
import com.mirovel.mobile.sdk.android.handlers.MirovelInitializationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler;
import com.mirovel.mobile.sdk.android.internal.ClientModule;
import com.mirovel.mobile.sdk.android.internal.ClientValidationManager;
import com.mirovel.mobile.sdk.android.internal.MirovelSdkFacade;
import com.mirovel.mobile.sdk.android.internal.SdkComponent;
import com.mirovel.mobile.sdk.android.internal.SessionConfig;
import com.mirovel.mobile.sdk.android.internal.SqlCipherDatabaseOpener;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import javax.inject.Inject;

/**
 * Process-wide singleton that holds the injected facade. It is constructed only through
 * MirovelClientBuilder.build(), which calls createInstance.
 */
public final class MirovelClient {

  @Inject
  MirovelSdkFacade sdkClient;

  private static MirovelClient instance;
  private UserClient userClient;
  private DeviceClient deviceClient;

  /**
   * The native database libraries are loaded and the cache time is set before the dependency graph
   * is built. That way both are in place before any object from the graph is created.
   */
  private MirovelClient(final MirovelClientBuilder builder) {
    new SqlCipherDatabaseOpener().loadLibs(builder.context);

    // This is a static setting, so a later build() overwrites the value set by an earlier one.
    ClientValidationManager.setCacheTimeMillis(builder.deviceConfigCacheDurationMillis);

    final SessionConfig sessionConfig = new SessionConfig(builder.httpConnectTimeout, builder.httpReadTimeout, builder.storeCookies);
    // This fills the @Inject field sdkClient. The setters below use that field, so they must stay
    // after this call.
    SdkComponent.builder()
        .clientModule(new ClientModule(builder.context, builder.configModel, builder.securityController, sessionConfig))
        .build()
        .inject(this);

    // Handlers that were never set on the builder are passed on as null. The builder only insists
    // on the two PIN handlers.
    sdkClient.setBrowserRegistrationRequestHandler(builder.browserRegistrationRequestHandler);
    sdkClient.setCreatePinRequestHandler(builder.createPinRequestHandler);
    sdkClient.setPinAuthenticationRequestHandler(builder.pinAuthenticationRequestHandler);
    sdkClient.setFingerprintAuthenticationRequestHandler(builder.fingerprintAuthenticationRequestHandler);
    sdkClient.setCustomAuthenticationRequestHandler(builder.customAuthenticationRequestHandler);
    sdkClient.setMobileAuthWithPushRequestHandler(builder.mobileAuthWithPushRequestHandler);
    sdkClient.setMobileAuthWithPushPinRequestHandler(builder.mobileAuthWithPushPinRequestHandler);
    sdkClient.setMobileAuthWithPushFingerprintRequestHandler(builder.mobileAuthWithPushFingerprintRequestHandler);
    sdkClient.setMobileAuthWithPushCustomRequestHandler(builder.mobileAuthWithPushCustomRequestHandler);
    sdkClient.setMobileAuthWithOtpRequestHandler(builder.mobileAuthWithOtpRequestHandler);
    sdkClient.setCustomAuthenticators(builder.customAuthenticators);
    sdkClient.setCustomIdentityProviders(builder.customIdentityProviders);
  }

  /**
   * Return the {@link MirovelClient} instance. Note that the instance will exist after the {@link MirovelClientBuilder#build
   * build()} method is called, however it may not be in a fully initialized state so a call to {@link MirovelClient#start start} should be
   * made.
   */
  public static MirovelClient getInstance() {
    // Returns null until build() has run once. Each later build() replaces the instance.
    return instance;
  }

  /**
   * Package-private so only the builder creates instances. References handed out earlier keep
   * pointing at the replaced object.
   */
  static MirovelClient createInstance(final MirovelClientBuilder builder) {
    instance = new MirovelClient(builder);
    return instance;
  }

  /**
   * This is a required asynchronous method call. The SDK will not be ready to use until
   * the handler reports success. If the handler reports an error you will have to try again to start the SDK.
   *
   * @param handler which handles asynchronous callbacks from the SDK.
   */
  public final void start(final MirovelInitializationHandler handler) {
    // Both clients are created right after initialize is called, without waiting for the handler
    // to report success. After the first start, getDeviceClient and getUserClient stop throwing
    // even if initialization fails. Calling start again replaces both clients.
    sdkClient.initialize(handler);
    deviceClient = new DeviceClient(sdkClient);
    userClient = new UserClient(sdkClient);
  }

  /**
   * This provides access to the relevant methods belonging to a device. The client has to be started using
   * the {@link MirovelClient#start start} method first.
   *
   * @return the DeviceClient instance for the current device
   */
  public final DeviceClient getDeviceClient() {
    // A null value means start has not been called on this instance.
    if (deviceClient == null) {
      throw new MirovelInitializationException("The SDK has not been initialized yet, you need to call the 'start' method on the MirovelClient");
    }
    return deviceClient;
  }

  /**
   * This provides access to the relevant user methods for the on-device user. The client has to be started using the
   * {@link MirovelClient#start start} method first.
   *
   * @return the UserClient instance for the current on-device user.
   */
  public final UserClient getUserClient() {
    // Same rule as getDeviceClient: the client is null until start has been called.
    if (userClient == null) {
      throw new MirovelInitializationException("The SDK has not been initialized yet, you need to call the 'start' method on the MirovelClient");
    }
    return userClient;
  }

  /**
   * This will return the client configuration which is being used for this Client.
   *
   * @return the MirovelClientConfigModel instance that is in use.
   */
  public final MirovelClientConfigModel getConfigModel() {
    return sdkClient.getConfigModel();
  }

  /**
   * This will return the context which is being used so that you need not hold a reference to it
   * elsewhere.
   *
   * @return the Context used by the SDK
   */
  @SuppressWarnings("unused")
  public final Context getContext() {
    return sdkClient.getContext();
  }

  /**
   * This will return the access token of the device.
   *
   * @return the access token
   */
  @SuppressWarnings("unused")
  public final String getAccessToken() {
    return sdkClient.getDeviceId();
  }

  /**
   * This will reset the SDK.
   *
   * @param mirovelResetHandler the handler which receives the result of the reset
   */
  @SuppressWarnings("unused")
  public final void reset(final MirovelResetHandler mirovelResetHandler) {
    sdkClient.reset(mirovelResetHandler);
  }

}
