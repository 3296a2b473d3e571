/*
 * Keeps one AuthToken client in memory, backed by a string stored under
 * "mirovelClientCredentialsClientId" in the injected PreferenceStorage. getClient tries the memory
 * field first, then storage, and caches a value loaded from storage. saveClient and deleteClient
 * act on the field and on storage in one chain, and each chain replaces failures with a mapped
 * error. hasClient is built on getClient, so it can also fill the cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class ClientRepository {
  /**
   * Package-private so that helpers such as StorageClientSupplier can read it. A null value means
   * nothing is cached.
   */
  AuthToken cachedClient;
  final PreferenceStorage clientStorage;

  @Inject
  public ClientRepository(@Named("mirovelClientStorage") PreferenceStorage clientStorage,
      EmptyInjectable emptyInjectable) {
    this.clientStorage = clientStorage;
  }

  public final Completable deleteClient() {
    return Completable.fromAction(new LogoutAction(this))
        .andThen(clientStorage.clear2())
        .onErrorResumeNext(new ErrorToCompletableFunction4(this));
  }

  // Returns the cached client, falling back to the one in storage and caching it.
  public final Maybe<AuthToken> getClient() {
    // Maybe.fromCallable completes empty when its callable returns null, so an empty cache falls
    // through to the storage lookup. That lookup drops empty strings and stores the parsed token
    // back into the cache.
    return Maybe.fromCallable(new StorageClientSupplier(this))
        .switchIfEmpty(
            Maybe.fromCallable(new AuthCallable(this))
            .filter(StringPredicate.INSTANCE)
            .map(StringToTokenFunction.INSTANCE)
            .doOnSuccess(new TokenHolderSetter(this))
        )
        .onErrorResumeNext(new ErrorMapper7(this));
  }

  public final Completable saveClient(AuthToken client) {
      return Completable.fromAction(new ValueAssignAction(this, client))
          .andThen(clientStorage.putString("mirovelClientCredentialsClientId", client.toString()))
          .onErrorResumeNext(new CompletableErrorMapper(this));
  }

  public final Single<Boolean> hasClient() {
    // isEmpty emits true when no client exists, so the negated value is true only when getClient
    // yields a client. An error from getClient stays an error; it does not become false.
    return getClient().isEmpty().map(NegateFunction2.INSTANCE);
  }

  public final void clearCache() {
    this.cachedClient = null;
  }

  private static final boolean isNotEmpty(String value) {
    return value.length() != 0;
  }

  static String readClientId(ClientRepository repository) {
    return repository.clientStorage.getString("mirovelClientCredentialsClientId");
  }

  static void clearCachedClient(ClientRepository repository) {
    repository.cachedClient = null;
  }

  static boolean hasText(String value) {
    return isNotEmpty(value);
  }
}
