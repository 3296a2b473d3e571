/*
 * Shared JSON converter built on one Gson instance. The instance is configured once in the
 * constructor and reused for every serialize and parse call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.Reader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class GsonSerializer implements JsonSerializer {
  private final Gson gson;

  @Inject
  public GsonSerializer() {
    TokenTypeAdapterFactory adapter = TokenTypeAdapterFactory.getInstance();
    // With HTML escaping disabled, characters such as < > & = are written literally instead of as
    // unicode escapes. The TokenTypeAdapterFactory singleton is registered so that Gson can
    // consult it for the types it handles.
    gson = new GsonBuilder().disableHtmlEscaping().registerTypeAdapterFactory(adapter).create();
  }

  @Override
  public String toJson(Object object) {
    return gson.toJson(object);
  }

  /**
   * Serializes an already built JSON tree to a string with the same settings as toJson.
   */
  public String toJsonElement(JsonElement element) {
    return gson.toJson(element);
  }

  @Override
  public <T> T fromJson(String json, Class<T> classOfT) {
    return gson.fromJson(json, classOfT);
  }

  @Override
  public <T> T fromJson(Reader reader, Class<T> classOfT) {
    return gson.fromJson(reader, classOfT);
  }
}
