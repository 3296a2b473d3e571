/*
 * Checks URLs against Android's Patterns.WEB_URL, and the whole string must match, not just part
 * of it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Patterns;

public final class WebUrlValidator implements UrlValidator {

  @Override
  public boolean isValid(final String url) {
    return Patterns.WEB_URL.matcher(url).matches();
  }
}
