/*
 * Wires the OTP path. A MobileAuthWithOtpManager is given a client repository, a Base64 codec, a
 * JSON serializer, a MobileAuthWithOtpManager2 and an OtpErrorMapper. create() is the public entry
 * point, and the private constructor only stores the providers, so nothing is resolved before
 * get().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MobileAuthWithOtpManager. Each get() builds a new manager and reads every
 * provider again, so whether dependencies are shared is decided by the providers.
 */
public final class PendingMobileAuthRequestsHandlerFactory implements Factory<MobileAuthWithOtpManager> {

  private final Provider<ClientRepository> clientRepository;
  private final Provider<Base64Codec> base64Codec;
  private final Provider<JsonSerializer> jsonSerializer;
  /**
   * Called on every get(). If this provider is unscoped, each MobileAuthWithOtpManager gets its
   * own MobileAuthWithOtpManager2.
   */
  private final Provider<MobileAuthWithOtpManager2> otpManager;
  private final Provider<OtpErrorMapper> otpErrorMapper;

  private PendingMobileAuthRequestsHandlerFactory(final Provider<ClientRepository> clientRepository,
      final Provider<Base64Codec> base64Codec, final Provider<JsonSerializer> jsonSerializer,
      final Provider<MobileAuthWithOtpManager2> otpManager, final Provider<OtpErrorMapper> otpErrorMapper) {
    this.clientRepository = clientRepository;
    this.base64Codec = base64Codec;
    this.jsonSerializer = jsonSerializer;
    this.otpManager = otpManager;
    this.otpErrorMapper = otpErrorMapper;
  }

  /**
   * Takes the five providers in constructor order. All five Provider types differ, so a swapped
   * argument fails to compile instead of wiring the wrong dependency.
   */
  public static PendingMobileAuthRequestsHandlerFactory create(
      final Provider<ClientRepository> clientRepository,
      final Provider<Base64Codec> base64Codec, final Provider<JsonSerializer> jsonSerializer,
      final Provider<MobileAuthWithOtpManager2> otpManager, final Provider<OtpErrorMapper> otpErrorMapper) {
    return new PendingMobileAuthRequestsHandlerFactory(
        clientRepository, base64Codec, jsonSerializer, otpManager, otpErrorMapper);
  }

  /**
   * The providers are called left to right. If one throws, the exception leaves get() and no
   * manager is created, but the providers before it have already run.
   */
  @Override
  public MobileAuthWithOtpManager get() {
    // Arguments must stay in the order of the MobileAuthWithOtpManager constructor.
    return new MobileAuthWithOtpManager(
        clientRepository.get(),
        base64Codec.get(),
        jsonSerializer.get(),
        otpManager.get(),
        otpErrorMapper.get());
  }
}
