/*
 * Converts the error body of a Retrofit HttpException into a typed object using the supplied
 * converter. It returns null instead of throwing when there is no exception, no response, or a
 * conversion IOException.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorBodyParser<T> {

    private final Converter<ResponseBody, T> converter;

    public ErrorBodyParser(Converter<ResponseBody, T> converter) {
        this.converter = converter;
    }

    public final T parseError(HttpException exception) {
        if (exception == null) {
            return null;
        }
        Response<?> response = exception.response();
        if (response == null) {
            return null;
        }
        try {
            // If the converter throws an IOException, control reaches the null return below, so
            // callers treat it the same as a missing response.
            return converter.convert(response.errorBody());
        } catch (IOException ignored) {
            // It's ok to ignore
        }
        return null;
    }
}
