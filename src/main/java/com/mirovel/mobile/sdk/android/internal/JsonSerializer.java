/*
 * Converts objects to JSON strings and reads typed objects back from either a string or a Reader.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.Reader;

public interface JsonSerializer {

    String toJson(Object model);

    <T> T fromJson(final String jsonString, final Class<T> type);

    <T> T fromJson(final Reader input, final Class<T> type);

}
