/*
 * Gson TypeAdapterFactory that serializes AuthToken and EncodedText values as bare JSON strings.
 * create returns RefreshTokenAdapter for AuthToken types, AccessTokenAdapter for EncodedText
 * types, and null for all other types, so Gson falls back to its other adapters. getInstance
 * builds a new factory on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TokenTypeAdapterFactory implements TypeAdapterFactory {

    private TokenTypeAdapterFactory() { }

    public static TokenTypeAdapterFactory getInstance() {
        return new TokenTypeAdapterFactory();
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Both checks use isAssignableFrom on the raw type, so subclasses match too, and AuthToken
        // is tested before EncodedText.
        if (isRefreshTokenType(type)) {
            return (TypeAdapter<T>) new RefreshTokenAdapter();
        } else if (isAccessTokenType(type)) {
            return (TypeAdapter<T>) new AccessTokenAdapter();
        } else {
            return null;
        }
    }

    private static <T> boolean isRefreshTokenType(TypeToken<T> type) {
        return AuthToken.class.isAssignableFrom(type.getRawType());
    }

    private static <T> boolean isAccessTokenType(TypeToken<T> type) {
        return EncodedText.class.isAssignableFrom(type.getRawType());
    }

    static class RefreshTokenAdapter extends TypeAdapter<AuthToken> {

        @Override
        public void write(final JsonWriter writer, final AuthToken token) throws IOException {
            // A null token is written as JSON null without calling toString, so a missing token
            // round-trips as null.
            if (token == null) {
                writer.nullValue();
                return;
            }
            writer.value(token.toString());
        }

        @Override
        public AuthToken read(final JsonReader reader) throws IOException {
            final JsonToken token = reader.peek();
            // nextNull must consume the null before returning; otherwise the reader stays on it
            // and the next read fails. For example, "refresh_token": null gives a null AuthToken.
            if (token == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return new AuthToken(reader.nextString());
        }
    }

    static class AccessTokenAdapter extends TypeAdapter<EncodedText> {

        @Override
        public void write(final JsonWriter writer, final EncodedText token) throws IOException {
            if (token == null) {
                writer.nullValue();
                return;
            }
            // The value is written with toString and read back through the constructor, so
            // toString must return the string the constructor accepts.
            writer.value(token.toString());
        }

        @Override
        public EncodedText read(final JsonReader reader) throws IOException {
            final JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return new EncodedText(reader.nextString());
        }
    }
}
