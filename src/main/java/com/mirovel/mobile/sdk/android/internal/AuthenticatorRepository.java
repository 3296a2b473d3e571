/*
 * Declares a reactive Authenticator store: a by-id lookup that may emit nothing, a stream of all
 * entries, and Completable delete, clear, flush and list-save operations.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface AuthenticatorRepository
{
    Maybe<Authenticator> findById(String id);

    Observable<Authenticator> getAll();

    Completable delete(Authenticator authenticator);

    Completable clear();

    Completable flush();

    Completable saveAll(List<Authenticator> authenticators);
}
