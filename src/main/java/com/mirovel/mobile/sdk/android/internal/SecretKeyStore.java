/*
 * Keeps secret keys as password-protected entries in one shared key store, and saves that store as
 * a base64 string in preference storage under an alias. Each key operation first runs a shared
 * cached load step and then does its work on the io scheduler. storeKey and deleteKey write a
 * backup afterwards. loadKeyStore and reencryptExport both clear and reload the same
 * KeyStoreWrapper2, so every operation sees whatever was loaded last.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Collections;

import javax.crypto.SecretKey;

public final class SecretKeyStore
{
    public SecretKeyStore(PreferenceStorage keyStoreHolder, KeyStoreWrapper2 keyStore, Base64Codec base64Codec, EmptyInjectable emptyInjectable) {
        this.keyStoreHolder = keyStoreHolder;
        this.keyStore = keyStore;
        this.base64Codec = base64Codec;
    }

    public final Completable reencryptAll(char[] pin, char[] newPin) {
        Observable observable = Observable.fromIterable(keyStoreHolder.getAll().keySet());
        // flatMapCompletable runs the work for every key that passes the filter and completes only
        // when all of it finishes; the first error ends the whole Completable.
        return observable.filter(new ValidatorPredicate(keyStoreHolder)).flatMapCompletable(new PinValidationFunction(this, pin, newPin));
    }

    final Single<SecretKey> loadKey(String alias, char[] password) {
        // If the read yields null, the Maybe is empty and toSingle fails with
        // NoSuchElementException, which then passes through the error mapper like any other
        // failure.
        return loadOnce(alias, password).andThen(Maybe.fromCallable(new PasswordCallable(this, password, alias)).subscribeOn(Schedulers.io()).toSingle()).onErrorResumeNext(new ErrorToSingleMapper(this));
    }

    final Single<Boolean> hasKey(String alias, char[] password) {
        // The read's emptiness is negated, so true means a key came back for the alias.
        return loadOnce(alias, password).andThen(Maybe.fromCallable(new PasswordCallable(this, password, alias)).subscribeOn(Schedulers.io())).isEmpty().map(NegateBooleanFunction.INSTANCE).onErrorResumeNext(new ErrorToSingleFunction(this));
    }

    final Completable storeKey(String alias, SecretKey secretKey, char[] password) {
        // The backup step starts only after the entry has been set. A failure in any step skips
        // the remaining steps and goes to the error mapper.
        return loadOnce(alias, password).andThen(Completable.fromAction(new SecretKeyStoreAction(this, secretKey, alias, password)).subscribeOn(Schedulers.io())).andThen(backupKeyStore(alias, password)).onErrorResumeNext(new ErrorToCompletableFunction2(this));
    }

    final Completable deleteKey(String alias, char[] password) {
        return loadOnce(alias, password).andThen(Completable.fromAction(new RunWithStringAction(this, alias)).subscribeOn(Schedulers.io())).andThen(backupKeyStore(alias, password)).onErrorResumeNext(new ErrorToCompletableFunction3(this));
    }

    private Completable backupKeyStore(String alias, char[] password) {
        return Single.fromCallable(new PinCallable(this, password)).subscribeOn(Schedulers.io()).flatMapCompletable(new StoredPinFunction(this, alias));
    }

    final String exportKeyStore(char[] password) throws Exception {
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            // Serializes the entire in-memory store under the password; loadKeyStore decodes this
            // same base64 form.
            keyStore.store(output, password);
            return base64Codec.encodeStandard(output.toByteArray());
        }
    }

    // Loads the key store once; later callers share the cached result.
    private Completable loadOnce(String alias, char[] password) {
        // cache() replays the first outcome, errors included, to every later subscriber. Only the
        // first call's alias and password are used; calls with other values still get that same
        // result.
        if (cachedLoad == null) {
            cachedLoad = Single.fromCallable(new AliasCallable(this, alias)).subscribeOn(Schedulers.io()).flatMapCompletable(new PinCheckFunction2(this, alias, password)).andThen(Completable.fromAction(new StorePinAction(this, alias, password)).subscribeOn(Schedulers.io())).cache();
        }
        return cachedLoad;
    }

    final String reencryptExport(String alias, char[] oldPassword, char[] newPassword) throws Exception {
        String stored = keyStoreHolder.getStringOrDefault(alias, "");
        // Reloads the shared key store from this alias's backup. Afterwards the in-memory store
        // holds that backup's entries, protected by the new password, instead of what it held
        // before.
        try (InputStream input = new ByteArrayInputStream(base64Codec.decodeStandard(stored))) {
            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                keyStore.clear();
                keyStore.load(input, oldPassword);
                KeyStore.PasswordProtection oldProtection = new KeyStore.PasswordProtection(oldPassword);
                KeyStore.PasswordProtection newProtection = new KeyStore.PasswordProtection(newPassword);
                for (String entryAlias : Collections.list(keyStore.getAliases())) {
                    // Every alias must hold a secret key entry; any other entry type fails the
                    // cast with ClassCastException.
                    KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(entryAlias, oldProtection);
                    keyStore.setEntry(entryAlias, entry, newProtection);
                }
                keyStore.store(output, newPassword);
                return base64Codec.encodeStandard(output.toByteArray());
            }
        }
    }

    static CompletableSource initializeIfMissing(SecretKeyStore factory, String alias, char[] password, Boolean stored) {
        // A null Boolean would throw NullPointerException on unboxing.
        if (stored) {
            return Completable.complete();
        }
        // With no saved store, an empty one is created and then passed to backupKeyStore for this
        // alias.
        return Completable.fromAction(new InitializeKeyStoreAction(factory)).subscribeOn(Schedulers.io()).andThen(factory.backupKeyStore(alias, password));
    }

    static SecretKey readSecretKey(SecretKeyStore factory, char[] password, String alias) {
        try {
            KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(password);
            KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) factory.keyStore.getEntry(alias, protection);
            // A missing alias gives null rather than an exception.
            if (entry == null) {
                return null;
            }
            return entry.getSecretKey();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static void loadKeyStore(SecretKeyStore factory, String alias, char[] password) {
        try {
            String stored = factory.keyStoreHolder.getStringOrDefault(alias, "");
            // The decoded backup replaces whatever the shared store held. A wrong password or
            // corrupt data makes load throw, and that exception is rethrown unchanged.
            try (InputStream input = new ByteArrayInputStream(factory.base64Codec.decodeStandard(stored))) {
                factory.keyStore.clear();
                factory.keyStore.load(input, password);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static void storeSecretKey(SecretKeyStore factory, SecretKey secretKey, String alias, char[] password) {
        try {
            KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(secretKey);
            factory.keyStore.setEntry(alias, entry, new KeyStore.PasswordProtection(password));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static void deleteSecretKey(SecretKeyStore factory, String alias) {
        try {
            factory.keyStore.deleteEntry(alias);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static Boolean hasStoredKeyStore(SecretKeyStore factory, String alias) {
        return factory.keyStoreHolder.containsKey(alias);
    }

    static void initializeEmptyKeyStore(SecretKeyStore factory) {
        try {
            // By the KeyStore convention, loading with a null stream and a null password creates a
            // new, empty store.
            factory.keyStore.load(null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static CompletableSource saveBackup(SecretKeyStore factory, String alias, String value) {
        // Both save helpers write the value under the alias, replacing any earlier backup.
        return factory.keyStoreHolder.putString(alias, value);
    }

    static CompletableSource saveReencryptedBackup(SecretKeyStore factory, String alias, String value) {
        return factory.keyStoreHolder.putString(alias, value);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so the
        // compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Null until the first key operation, then kept for the life of this object.
     */
    private Completable cachedLoad;
    final PreferenceStorage keyStoreHolder;
    final KeyStoreWrapper2 keyStore;
    final Base64Codec base64Codec;
}
