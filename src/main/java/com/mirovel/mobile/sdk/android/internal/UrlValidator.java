/*
 * A contract for deciding whether a URL string is acceptable.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface UrlValidator {

  boolean isValid(final String url);
}
