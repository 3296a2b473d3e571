package com.mirovel.mobile.sdk.android.internal;

/**
 * Read-only access to a locale's language, country and variant codes as strings.
 */
public interface LocaleInfo {
  String getLanguage();

  String getCountry();

  String getVariant();
}
