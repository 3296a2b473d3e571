package com.mirovel.mobile.sdk.android.client;

import android.content.Context;

import com.mirovel.mobile.sdk.android.exception.MirovelInitializationException;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelBrowserRegistrationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithOtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.internal.ClassResolver;
import com.mirovel.mobile.sdk.android.internal.ClientConfigValidator;
import com.mirovel.mobile.sdk.android.internal.ClientErrorMessages;
import com.mirovel.mobile.sdk.android.internal.ConfigModelLoader;
import com.mirovel.mobile.sdk.android.internal.CustomAuthenticatorValidator;
import com.mirovel.mobile.sdk.android.internal.AppToWebSingleSignOnInteractor;
import com.mirovel.mobile.sdk.android.internal.SecurityControllerLoader;
import com.mirovel.mobile.sdk.android.internal.WebUrlValidator;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Collects the settings for MirovelClient. The fields are package-private because the
 * MirovelClient constructor reads them directly.
 */
public class MirovelClientBuilder {

  final Context context;
  final MirovelCreatePinRequestHandler createPinRequestHandler;
  final MirovelPinAuthenticationRequestHandler pinAuthenticationRequestHandler;
  /**
   * These are sets, so adding an equal authenticator or provider twice keeps a single entry.
   */
  final Set<MirovelCustomAuthenticator> customAuthenticators = new HashSet<>();
  final Set<MirovelCustomIdentityProvider> customIdentityProviders = new HashSet<>();
  MirovelClientConfigModel configModel;
  Class securityController;
  MirovelBrowserRegistrationRequestHandler browserRegistrationRequestHandler;
  MirovelFingerprintAuthenticationRequestHandler fingerprintAuthenticationRequestHandler;
  MirovelCustomAuthenticationRequestHandler customAuthenticationRequestHandler;
  MirovelMobileAuthWithPushRequestHandler mobileAuthWithPushRequestHandler;
  MirovelMobileAuthWithOtpRequestHandler mobileAuthWithOtpRequestHandler;
  MirovelMobileAuthWithPushPinRequestHandler mobileAuthWithPushPinRequestHandler;
  MirovelMobileAuthWithPushFingerprintRequestHandler mobileAuthWithPushFingerprintRequestHandler;
  MirovelMobileAuthWithPushCustomRequestHandler mobileAuthWithPushCustomRequestHandler;
  /**
   * Cookies are stored unless shouldStoreCookies(false) is called.
   */
  boolean storeCookies = true;
  /**
   * Both timeouts stay 0 unless set, and are passed unchanged into SessionConfig.
   */
  int httpConnectTimeout;
  int httpReadTimeout;
  /**
   * The default of 5 minutes is 300000 ms.
   */
  long deviceConfigCacheDurationMillis = TimeUnit.MINUTES.toMillis(5);

  /**
   * This builder should be used to construct your {@link MirovelClient MirovelClient} instance. Only the handlers are mandatory.
   *
   * @param context                       the application context.
   * @param createPinRequestHandler       used to trigger an asynchronous create pin operation in the user interface.
   * @param pinAuthenticationRequestHandler       used to trigger an asynchronous pin operation in the user interface.
   */
  public MirovelClientBuilder(final Context context,
                              final MirovelCreatePinRequestHandler createPinRequestHandler,
                              final MirovelPinAuthenticationRequestHandler pinAuthenticationRequestHandler) {
    // Nothing is checked here. A missing PIN handler is only reported when build() runs.
    this.context = context;
    this.createPinRequestHandler = createPinRequestHandler;
    this.pinAuthenticationRequestHandler = pinAuthenticationRequestHandler;
  }

  /**
   * Sets the config model to use instead of the one which is loaded automatically.
   *
   * @param configModel an instance of an MirovelClientConfigModel
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setConfigModel(final MirovelClientConfigModel configModel) {
    // A non-null model skips automatic loading in build(), but it is still validated there.
    this.configModel = configModel;
    return this;
  }

  /**
   * This method allows you to override the default security controller class which is used by the SDK.
   *
   * @param securityController the security controller class to use
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setSecurityController(final Class securityController) {
    // When this is left null, build() loads a controller class through the class resolver.
    this.securityController = securityController;
    return this;
  }

  /**
   * This sets the browser registration request handler which triggers the mobile browser registration. It is required to use
   * browser registration.
   *
   * @param browserRegistrationRequestHandler Used to trigger an asynchronous browser registration user interface.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setBrowserRegistrationRequestHandler(final MirovelBrowserRegistrationRequestHandler browserRegistrationRequestHandler) {
    this.browserRegistrationRequestHandler = browserRegistrationRequestHandler;
    return this;
  }

  /**
   * This sets the fingerprint operation request handler which triggers the fingerprint dialog. It is required to use fingerprint.
   *
   * @param fingerprintAuthenticationRequestHandler Used to trigger an asynchronous fingerprint dialog.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setFingerprintAuthenticationRequestHandler(final MirovelFingerprintAuthenticationRequestHandler
                                                                             fingerprintAuthenticationRequestHandler) {
    this.fingerprintAuthenticationRequestHandler = fingerprintAuthenticationRequestHandler;
    return this;
  }

  /**
   * This sets the custom authentication request handler which triggers the custom authentication.
   */
  public MirovelClientBuilder setCustomAuthenticationRequestHandler(final MirovelCustomAuthenticationRequestHandler customAuthenticationRequestHandler) {
    this.customAuthenticationRequestHandler = customAuthenticationRequestHandler;
    return this;
  }

  /**
   * This sets the mobile authentication request handler which triggers the mobile authentication with push dialog.
   *
   * @param mobileAuthWithPushRequestHandler Used to trigger an asynchronous mobile authentication.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setMobileAuthWithPushRequestHandler(final MirovelMobileAuthWithPushRequestHandler mobileAuthWithPushRequestHandler) {
    this.mobileAuthWithPushRequestHandler = mobileAuthWithPushRequestHandler;
    return this;
  }

  /**
   * This sets the mobile authentication request handler which triggers the mobile authentication with push pin dialog.
   *
   * @param mobileAuthWithPushPinRequestHandler Used to trigger an asynchronous mobile pin authentication.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setMobileAuthWithPushPinRequestHandler(final MirovelMobileAuthWithPushPinRequestHandler mobileAuthWithPushPinRequestHandler) {
    this.mobileAuthWithPushPinRequestHandler = mobileAuthWithPushPinRequestHandler;
    return this;
  }

  /**
   * This sets the fingerprint authentication request handler which triggers the mobile authentication with push fingerprint dialog.
   *
   * @param mobileAuthWithPushFingerprintRequestHandler Used to trigger an asynchronous mobile fingerprint authentication.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setMobileAuthWithPushFingerprintRequestHandler(final MirovelMobileAuthWithPushFingerprintRequestHandler
                                                                                 mobileAuthWithPushFingerprintRequestHandler) {
    this.mobileAuthWithPushFingerprintRequestHandler = mobileAuthWithPushFingerprintRequestHandler;
    return this;
  }

  /**
   * This sets the custom authentication request handler which triggers the mobile authentication with push custom authentication.
   *
   * @param mobileAuthWithPushCustomRequestHandler Used to trigger an asynchronous mobile custom authentication.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setMobileAuthWithPushCustomRequestHandler(final MirovelMobileAuthWithPushCustomRequestHandler
                                                                            mobileAuthWithPushCustomRequestHandler) {
    this.mobileAuthWithPushCustomRequestHandler = mobileAuthWithPushCustomRequestHandler;
    return this;
  }

  /**
   * This sets the mobile authentication request handler which triggers the otp authentication dialog.
   *
   * @param mobileAuthWithOtpRequestHandler Used to trigger an asynchronous mobile OTP authentication.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setMobileAuthWithOtpRequestHandler(final MirovelMobileAuthWithOtpRequestHandler mobileAuthWithOtpRequestHandler) {
    this.mobileAuthWithOtpRequestHandler = mobileAuthWithOtpRequestHandler;
    return this;
  }

  /**
   * This will determine if you intend to persist cookies across http session. It's set to true by default and can be overridden using this method.
   *
   * @param storeCookies a boolean for whether to persist cookies across a session.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder shouldStoreCookies(final boolean storeCookies) {
    this.storeCookies = storeCookies;
    return this;
  }

  @SuppressWarnings("unused")
  public MirovelClientBuilder setHttpConnectTimeout(final int httpConnectTimeout) {
    this.httpConnectTimeout = httpConnectTimeout;
    return this;
  }

  @SuppressWarnings("unused")
  public MirovelClientBuilder setHttpReadTimeout(final int httpReadTimeout) {
    this.httpReadTimeout = httpReadTimeout;
    return this;
  }

  /**
   * This method will set the time-to-live duration for the cached device configuration. Default caching time is 5 minutes.
   *
   * @param cacheDurationSeconds how long in seconds the configuration information should be cached.
   */
  @SuppressWarnings("unused")
  public MirovelClientBuilder setDeviceConfigCacheDurationSeconds(final int cacheDurationSeconds) {
    // The value is converted to milliseconds, so 60 seconds becomes 60000. It is not
    // range-checked: -60 becomes -60000.
    this.deviceConfigCacheDurationMillis = TimeUnit.SECONDS.toMillis(cacheDurationSeconds);
    return this;
  }

  /**
   * This method adds a single custom authenticator that you've defined.
   *
   * @param customAuthenticator a single {@link MirovelCustomAuthenticator} which you wish to add to the
   *                            client.
   */
  public MirovelClientBuilder addCustomAuthenticator(final MirovelCustomAuthenticator customAuthenticator) {
    // The authenticator is validated here, at add time, before build(). What the validator returns
    // is stored, not the argument itself.
    customAuthenticators.add(CustomAuthenticatorValidator.validateCustomAuthenticator(customAuthenticator));
    return this;
  }

  /**
   * This method adds a set of custom authenticators that you've defined.
   *
   * @param customAuthenticators an set of {@link MirovelCustomAuthenticator} which you wish to add to
   *                             the client.
   */
  public MirovelClientBuilder setCustomAuthenticators(final Set<MirovelCustomAuthenticator> customAuthenticators) {
    // This merges into the existing set, so entries added earlier stay. Passing a null set throws
    // a NullPointerException when the loop starts.
    for (final MirovelCustomAuthenticator customAuthenticator : customAuthenticators) {
      this.customAuthenticators.add(CustomAuthenticatorValidator.validateCustomAuthenticator(customAuthenticator));
    }
    return this;
  }

  /**
   * This method adds a single custom identity provider that you've defined.
   *
   * @param customIdentityProvider a single {@link MirovelCustomIdentityProvider} which you wish to add to the
   *                               client.
   */
  public MirovelClientBuilder addCustomIdentityProvider(final MirovelCustomIdentityProvider customIdentityProvider) {
    // The provider is validated at add time. What the validator returns is stored.
    customIdentityProviders.add(AppToWebSingleSignOnInteractor.validateIdentityProvider(customIdentityProvider));
    return this;
  }

  /**
   * This method adds a set of custom identity providers that you've defined.
   *
   * @param customIdentityProviders an set of {@link MirovelCustomIdentityProvider} which you wish to add
   *                                to the client.
   */
  public MirovelClientBuilder setCustomIdentityProviders(final Set<MirovelCustomIdentityProvider> customIdentityProviders) {
    // This merges into the existing set, so entries added earlier stay. Passing a null set throws
    // a NullPointerException when the loop starts.
    for (final MirovelCustomIdentityProvider customIdentityProvider : customIdentityProviders) {
      this.customIdentityProviders.add(AppToWebSingleSignOnInteractor.validateIdentityProvider(customIdentityProvider));
    }
    return this;
  }

  /**
   * This will construct the MirovelClient, please note that the MirovelClient will not be fully initialized
   * until the {@link MirovelClient#start start} method has been called.
   *
   * @return an instance of {@link MirovelClient}
   */
  public MirovelClient build() {
    // The two PIN handlers are the only mandatory settings. They are checked first, so a missing
    // one fails before any configuration is loaded.
    if (createPinRequestHandler == null) {
      throw new MirovelInitializationException(ClientErrorMessages.createPinHandlerMessage);
    }
    if (pinAuthenticationRequestHandler == null) {
      throw new MirovelInitializationException(ClientErrorMessages.pinAuthenticationHandlerMessage);
    }

    // One resolver is shared by config model loading and security controller loading.
    final ClassResolver classResolver = new ClassResolver(context);

    // The model is loaded automatically only when setConfigModel was not called or was given null.
    if (configModel == null) {
      final ConfigModelLoader configModelLoader = new ConfigModelLoader(classResolver);
      configModel = configModelLoader.loadConfigModel();
    }

    // Validation covers both supplied and loaded models. It runs before the security controller is
    // resolved, so an invalid configuration stops the build first.
    final ClientConfigValidator clientConfigValidator = new ClientConfigValidator(new WebUrlValidator());
    clientConfigValidator.validate(configModel);

    if (securityController == null) {
      final SecurityControllerLoader securityControllerLoader = new SecurityControllerLoader(classResolver);
      securityController = securityControllerLoader.loadSecurityControllerClass();
    }
    // Every successful build() overwrites the static instance. The loaded model and controller are
    // written back into this builder, so a second build() reuses them without loading again.
    return MirovelClient.createInstance(this);
  }
}
