/*
 * Captures the first entry of the device's adjusted default locale list and serves its language,
 * country and variant, returning an empty string in place of null.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import javax.inject.Inject;

public final class LocaleProvider implements LocaleInfo {
  private final Locale locale;

  @Inject
  public LocaleProvider() {
    // Read once at construction, so a later change to the system locales is not seen by this
    // instance.
    locale = LocaleListCompat.getAdjustedDefault().get(0);
  }

  @Override
  public String getCountry() {
    final String country = locale.getCountry();
    return country == null ? "" : country;
  }

  @Override
  public String getLanguage() {
    final String language = locale.getLanguage();
    return language == null ? "" : language;
  }

  @Override
  public String getVariant() {
    final String variant = locale.getVariant();
    return variant == null ? "" : variant;
  }

}
