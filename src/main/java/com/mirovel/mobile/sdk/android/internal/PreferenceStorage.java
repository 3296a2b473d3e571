/*
 * Wraps SharedPreferences so that reads answer immediately and writes come back as Completables. A
 * write does nothing until its Completable is subscribed, and then it runs on the io scheduler.
 * Each write is carried out by a small Action object. The static helpers at the bottom edit and
 * commit() synchronously, which blocks on disk, so the public write methods move that work off the
 * caller's thread. Objects are stored as JSON strings through the JsonSerializer.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public final class PreferenceStorage {

  final SharedPreferences preferences;
  private final JsonSerializer serializer;

  public PreferenceStorage(final SharedPreferences preferences, final JsonSerializer serializer) {
    this.preferences = preferences;
    this.serializer = serializer;
  }

  public final Completable putSerialized(final String key, final Object value) {
    // Serialization happens when this method is called, not on subscription, so a serializer
    // failure is thrown to the caller instead of arriving through the Completable.
    String serialized = serializer.toJson(value);

    return Completable.fromAction(new StoreKeyValueAction(this, key, serialized))
      .subscribeOn(Schedulers.io());
  }

  public final Completable putString(final String key, final String value) {
    return Completable.fromAction(new StoreKeyValueAction(this, key, value))
      .subscribeOn(Schedulers.io());
  }

  public final Completable putInt(final String key, final Integer value) {
    return Completable.fromAction(new PutIntegerAction(this, key, value))
      .subscribeOn(Schedulers.io());
  }

  public final Completable putTrue(final String key) {
    return Completable.fromAction(new AuthenticatorRemovalAction(this, key, true))
      .subscribeOn(Schedulers.io());
  }

  /**
   * SharedPreferences.getString throws ClassCastException when the key holds a non-string value,
   * so a key storing an int or a boolean counts as absent here.
   */
  public final boolean containsKey(final String key) {
    try {
      return this.getString(key) != null;
    } catch (ClassCastException e) {
      return false;
    }
  }

  public final String getString(final String key) {
    return this.preferences.getString(key, null);
  }

  public final String getStringOrDefault(final String key, final String defaultValue) {
    return this.preferences.getString(key, defaultValue);
  }

  /**
   * A missing key returns null without calling the serializer.
   */
  public final <T> T getObject(final String key, Class<T> clazz) {
    String serialized = this.preferences.getString(key, null);

    if (serialized == null) {
      return null;
    } else {
      return this.serializer.fromJson(serialized, clazz);
    }
  }

  public final Integer getInt(final String key, final Integer defaultValue) {
    return this.preferences.getInt(key, defaultValue);
  }

  public final Map<String, ?> getAll() {
    return this.preferences.getAll();
  }

  public final boolean getBoolean(final String key) {
    return this.preferences.getBoolean(key, false);
  }

  public final Completable clear2() {
    return Completable.fromAction(new EncryptionResetAction(this))
      .subscribeOn(Schedulers.io());
  }

  /**
   * The helpers below call commit(), which finishes the disk write before it returns. The putInt
   * helper is the one PutIntegerAction runs.
   */
  static void putBoolean(final PreferenceStorage storage, final String key, final boolean value) {
    storage.preferences.edit().putBoolean(key, value).commit();
  }

  static void putInt(final PreferenceStorage storage, final String key, final Integer value) {
    storage.preferences.edit().putInt(key, value.intValue()).commit();
  }

  static void reset(final PreferenceStorage storage) {
    storage.preferences.edit().clear().commit();
  }

  static void putString(final PreferenceStorage storage, final String key, final String value) {
    storage.preferences.edit().putString(key, value).commit();
  }
}
