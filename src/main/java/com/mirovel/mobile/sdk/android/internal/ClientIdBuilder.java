/*
 * Builds an identifier string from the language, country and variant that an injected LocaleInfo
 * reports.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class ClientIdBuilder {
  private final LocaleInfo localeInfo;

  @Inject
  public ClientIdBuilder(LocaleInfo localeInfo) {
    this.localeInfo = localeInfo;
  }

  // Joins language, country and variant with '_', leaving out empty trailing parts.
  public final String buildClientId() {
    // An empty language gives "" whatever the other parts hold. Language "en" with country "US"
    // gives "en_US", and adding variant "POSIX" gives "en_US_POSIX". A variant with an empty
    // country is dropped, because the variant check is reached only when the country is non-empty.
    String res = "";
    if (localeInfo.getLanguage().length() != 0) {
      if (localeInfo.getCountry().length() == 0) {
        res = localeInfo.getLanguage();
      } else {
        if (localeInfo.getVariant().length() == 0) {
          StringBuilder sb = new StringBuilder();
          sb.append(localeInfo.getLanguage());
          sb.append('_');
          sb.append(localeInfo.getCountry());
          res = sb.toString();
        } else {
          StringBuilder sb2 = new StringBuilder();
          sb2.append(localeInfo.getLanguage());
          sb2.append('_');
          sb2.append(localeInfo.getCountry());
          sb2.append('_');
          sb2.append(localeInfo.getVariant());
          res = sb2.toString();
        }
      }
    }
    return res;
  }
}
