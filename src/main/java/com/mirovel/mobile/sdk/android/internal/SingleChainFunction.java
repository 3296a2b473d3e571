/*
 * An Rx Function that receives a SoftwareStatement and returns a Single chain. The chain runs a
 * QueryCallable built from the statement, the device metadata and the client credentials, then a
 * StringForwardingFunction step, then a SecureStorageMapper step with the statement and the EC
 * key. The captured values are fixed at construction and reused on each apply.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

final class SingleChainFunction implements Function {

  private final AuthFlowInteractor authFlowInteractor;
  private final List deviceMetadataEntity;
  private final OAuthClientCredentials oAuthClientCredentials;
  private final EcdsaKey ecdsaKey;

  public SingleChainFunction(final AuthFlowInteractor authFlowInteractor,
      final List deviceMetadataEntity,
      final OAuthClientCredentials oAuthClientCredentials,
      final EcdsaKey ecdsaKey) {
    this.authFlowInteractor = authFlowInteractor;
    this.deviceMetadataEntity = deviceMetadataEntity;
    this.oAuthClientCredentials = oAuthClientCredentials;
    this.ecdsaKey = ecdsaKey;
  }

  @Override
  public final Object apply(final Object objectIn) {
    final AuthFlowInteractor interactor = authFlowInteractor;
    final List deviceMetadata = deviceMetadataEntity;
    final OAuthClientCredentials credentials = oAuthClientCredentials;
    final EcdsaKey key = ecdsaKey;
    // The input must be a SoftwareStatement, and anything else throws ClassCastException.
    final SoftwareStatement softwareStatement = (SoftwareStatement) objectIn;
    // fromCallable defers the query until subscription. Each flatMap runs only after the previous
    // step succeeds, and an error skips the remaining steps.
    return Single
        .fromCallable(new QueryCallable(interactor, softwareStatement, deviceMetadata,
            credentials))
        .flatMap(new StringForwardingFunction(interactor))
        .flatMap(new SecureStorageMapper(interactor, softwareStatement, key));
  }
}
