/*
 * Registers this app as a client with the server. initialize combines two results into a triple: a
 * client result built in three steps, and the device key coordinates. It passes the triple to a
 * registration step, hands the response to a function that holds ClientRepository, and maps any
 * error through ErrorMapper. Each static method takes the manager as an argument and runs one step
 * on its collaborators: building or signing claims, resolving conflicts, registering
 * authenticators, creating an assertion or registering the client.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

/**
 * Holds the collaborators for client setup.
 */
@Singleton
public final class ClientSetupManager {

  final JwtAssertionFactory assertionFactory;
  final MirovelClientConfigModel clientConfig;
  final RegistrationConflictHandler conflictHandler;
  final ClaimsBuilder claimsBuilder;
  final ClientRegistrar clientRegistrar;
  private final ClientRepository clientRepository;

  final AuthenticatorSelector authenticatorSelector;
  final JwtSigner jwtSigner;
  private final ClientStore2 credentialStore;
  private final EcdsaKeyManager cryptoHelper;

  @Inject
  public ClientSetupManager(
      RegistrationConflictHandler conflictHandler,
      ClientStore2 credentialStore,
      EcdsaKeyManager cryptoHelper,
      MirovelClientConfigModel clientConfig,
      ClaimsBuilder claimsBuilder,
      JwtSigner jwtSigner,
      JwtAssertionFactory assertionFactory,
      AuthenticatorSelector authenticatorSelector,
      ClientRegistrar clientRegistrar,
      ClientRepository clientRepository) {
    this.conflictHandler = conflictHandler;
    this.credentialStore = credentialStore;
    this.cryptoHelper = cryptoHelper;
    this.clientConfig = clientConfig;
    this.claimsBuilder = claimsBuilder;
    this.jwtSigner = jwtSigner;
    this.assertionFactory = assertionFactory;
    this.authenticatorSelector = authenticatorSelector;
    this.clientRegistrar = clientRegistrar;
    this.clientRepository = clientRepository;
  }

  /**
   * Single.zip emits only after both sources have succeeded. It fails as soon as either source
   * fails, so the combiner never sees a partial result.
   */
  public final Completable initialize() {
    return Single.zip(
        Single.fromCallable(new ClientCallable(this))
            .flatMap(new ClientSingleMapper(this))
            .flatMap(new ClientTokenMapper(this)),
        cryptoHelper.getDeviceKeyCoordinates(),
        PairToTripleCombiner.INSTANCE
    )
    .flatMap(new RequestTripleMapper(this))
    .flatMapCompletable(new ResponseFunction(clientRepository))
    .onErrorResumeNext(new ErrorMapper(this));
  }

  /**
   * Passes input and encryptionKey to credentialStore.hmacSha256 in that order.
   */
  static final byte[] signData(ClientSetupManager manager, byte[] input, byte[] encryptionKey) {
    return manager.credentialStore.hmacSha256(input, encryptionKey);
  }

  /**
   * An empty array gives false, and a null array throws NullPointerException.
   */
  static final boolean isNotEmpty(byte[] bytes) {
    return bytes.length != 0;
  }

  /**
   * Each call asks claimsBuilder to build the claims again. buildRegistrationClaims makes the same
   * call.
   */
  static SoftwareStatement buildClaims(ClientSetupManager manager) {
    return manager.claimsBuilder.buildClaims();
  }

  static SoftwareStatement buildRegistrationClaims(ClientSetupManager manager) {
    return manager.claimsBuilder.buildClaims();
  }

  static String signClaims(ClientSetupManager manager, SoftwareStatement claims, String value, List list) {
    return manager.jwtSigner.signRegistrationClaims(claims, value, list);
  }

  /**
   * When RetryPredicate allows it, an error re-subscribes the whole chain, so the conflict
   * check runs again before each resolution attempt.
   */
  static SingleSource resolveConflicts(ClientSetupManager manager, SoftwareStatement claims) {
    // The same handler instance backs the ID callable, the profile mapper and the retry predicate.
    RegistrationConflictHandler handler = manager.conflictHandler;
    return Single.fromCallable(new RegistrationIdCallable(handler))
        .flatMap(new ProfileAuthMapper(handler, claims))
        .retry(new RetryPredicate(handler));
  }

  /**
   * The pair's second value must be a ClientRegistrationChallenge, or this throws ClassCastException. Each
   * selected authenticator is registered, and the results are collected into one list that is
   * paired with the original pair.
   */
  static SingleSource registerAuthenticators(ClientSetupManager manager, Pair pair) {
    ClientRegistrationChallenge challenge = (ClientRegistrationChallenge) pair.getSecond();
    ClientRegistrationChallenge.AppIntegrityLevel integrityLevel = challenge.getAppIntegrityLevel();
    // toList emits once the authenticator source completes, one signed entry per emitted item, and
    // emits an empty list if that source emitted nothing.
    return manager.authenticatorSelector.getAuthenticator(integrityLevel).getBytes2()
        .flatMap(new ChallengeSignFunction(manager, challenge))
        .toList()
        .map(new PairFirstWithListFunction(pair));
  }

  static SingleSource createAssertion(ClientSetupManager manager, String value) {
    // Returns the Single from assertionFactory.buildJwt without any change.
    return manager.assertionFactory.buildJwt(value);
  }

  // Registers the client with the configured redirect URI, or an empty one when none is set.
  static SingleSource registerClient(ClientSetupManager manager, SoftwareStatement claims, EcdsaKey keyCoordinates,
      Version assertion) {
    // registerAudience always receives an array with exactly one element, never an empty array. A
    // null URI becomes {""}.
    String[] redirectUris = new String[1];
    String redirectUri = manager.clientConfig.getRedirectUri();
    redirectUris[0] = redirectUri == null ? "" : redirectUri;
    return manager.clientRegistrar.registerAudience(claims.getClientName(), assertion, redirectUris, keyCoordinates);
  }
}
