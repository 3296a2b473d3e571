/*
 * Builds ordered OkHttp interceptor lists for the SDK's HTTP clients from injected interceptors
 * and AccessManager flags. Each public getter assembles a new list on every call. AccessManager
 * flags are therefore read again each time, and a new logging interceptor is created per list. The
 * full and light lists begin with readiness, configuration and header interceptors. The secure
 * list and the three auth variants begin with the header interceptor.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

@Singleton
public final class HttpInterceptors {
  private final ConfigClient configClient;

  private final HeaderInterceptor headerInterceptor;

  private final DeviceIntegrityInterceptor deviceIntegrityInterceptor;

  private final DeviceIntegrityInterceptor2 deviceIntegrityInterceptor2;

  /**
   * Held under the name errorInterceptor and placed last in the full list and in every
   * buildInterceptors list.
   */
  private final AuthenticatingInterceptorProxy errorInterceptor;

  private final AuthStateHeaderInterceptor authStateHeaderInterceptor;

  private final AccessTokenInterceptor accessTokenInterceptor;

  private final AuthHeaderInterceptor authHeaderInterceptor;

  private final ReadyStateInterceptor readyStateInterceptor;

  private final AccessManager accessManager;

  @Inject
  public HttpInterceptors(ConfigClient configClient, HeaderInterceptor headerInterceptor,
      DeviceIntegrityInterceptor deviceIntegrityInterceptor,
      DeviceIntegrityInterceptor2 deviceIntegrityInterceptor2, AuthenticatingInterceptorProxy errorInterceptor,
      AuthStateHeaderInterceptor authStateHeaderInterceptor, AccessTokenInterceptor accessTokenInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor, ReadyStateInterceptor readyStateInterceptor,
      AccessManager accessManager) {
    this.configClient = configClient;
    this.headerInterceptor = headerInterceptor;
    this.deviceIntegrityInterceptor = deviceIntegrityInterceptor;
    this.deviceIntegrityInterceptor2 = deviceIntegrityInterceptor2;
    this.errorInterceptor = errorInterceptor;
    this.authStateHeaderInterceptor = authStateHeaderInterceptor;
    this.accessTokenInterceptor = accessTokenInterceptor;
    this.authHeaderInterceptor = authHeaderInterceptor;
    this.readyStateInterceptor = readyStateInterceptor;
    this.accessManager = accessManager;
  }

  public final List<Interceptor> getFullInterceptors() {
    // Order matters when the list is installed in this sequence: readyStateInterceptor sees each
    // request first, and errorInterceptor, added last, sits nearest the network. For example, with
    // both detection flags on, the list is readyState, config, header, both integrity
    // interceptors, logging and errorInterceptor, which is seven entries. With both flags off it
    // has five.
    List<Interceptor> interceptors = CollectionsKt.mutableListOf(readyStateInterceptor, configClient, headerInterceptor);
    interceptors.addAll(getOptionalInterceptors());
    interceptors.add(createLoggingInterceptor());
    interceptors.add(errorInterceptor);
    return CollectionsKt.toList(interceptors);
  }

  /**
   * Same start as the full list, but with no device integrity checks and no errorInterceptor.
   */
  public final List<Interceptor> getLightInterceptors() {
    List<Interceptor> interceptors = CollectionsKt.mutableListOf(readyStateInterceptor, configClient, headerInterceptor);
    interceptors.add(createLoggingInterceptor());
    return CollectionsKt.toList(interceptors);
  }

  /**
   * Result: header, authStateHeaderInterceptor, then the shared tail from buildInterceptors.
   */
  public final List<Interceptor> getFirstInterceptors() {
    return buildInterceptors(authStateHeaderInterceptor);
  }

  public final List<Interceptor> getSecondInterceptors() {
    return buildInterceptors(accessTokenInterceptor);
  }

  public final List<Interceptor> getThirdInterceptors() {
    return buildInterceptors(authHeaderInterceptor);
  }

  /**
   * Like buildInterceptors, but with no auth interceptor and no errorInterceptor; it uses
   * body-level logging.
   */
  public final List<Interceptor> getSecureInterceptors() {
    List<Interceptor> interceptors = CollectionsKt.mutableListOf(headerInterceptor);
    interceptors.addAll(getOptionalInterceptors());
    interceptors.add(createBodyLoggingInterceptor());
    return CollectionsKt.toList(interceptors);
  }

  private final Interceptor createLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // The flag is read once, here. BASIC logs only request and response lines and NONE logs
    // nothing, so turning debug logs on affects only lists built afterwards.
    loggingInterceptor.level(this.accessManager.isDebugLogsEnabled() ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
    return loggingInterceptor;
  }

  private final Interceptor createBodyLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // BODY also logs headers and full bodies, but only while debug logs are enabled when the list
    // is built.
    loggingInterceptor.level(this.accessManager.isDebugLogsEnabled() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    return loggingInterceptor;
  }

  /**
   * Result order: header, the given auth interceptor, the optional integrity interceptors, body
   * logging, errorInterceptor.
   */
  private final List<Interceptor> buildInterceptors(Interceptor authInterceptor) {
    List<Interceptor> interceptors = CollectionsKt.mutableListOf(headerInterceptor, authInterceptor);
    interceptors.addAll(getOptionalInterceptors());
    interceptors.add(createBodyLoggingInterceptor());
    interceptors.add(errorInterceptor);
    return CollectionsKt.toList(interceptors);
  }

  private final List<Interceptor> getOptionalInterceptors() {
    List<Interceptor> optionalInterceptors = new ArrayList<>();
    // Debug detection gates deviceIntegrityInterceptor and root detection gates
    // deviceIntegrityInterceptor2. When both are on, the first one is added first.
    if (this.accessManager.isDebugDetectionEnabled()) {
      optionalInterceptors.add(deviceIntegrityInterceptor);
    }

    if (this.accessManager.isRootDetectionEnabled()) {
      optionalInterceptors.add(deviceIntegrityInterceptor2);
    }
    return CollectionsKt.toList(optionalInterceptors);
  }
}
