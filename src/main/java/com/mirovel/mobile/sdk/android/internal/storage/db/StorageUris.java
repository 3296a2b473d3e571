/*
 * Maps content URIs under the configured authority to table names and MIME types, and holds one
 * base URI per table for callers. The constructor registers four path patterns on the injected
 * UriMatcher, so that matcher carries this instance's routing. getTableName and getType both
 * switch on its match code and throw UnsupportedOperationException for anything else, which
 * MirovelContentProvider lets propagate.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.UriMatcher;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.DatabaseAuthorityProvider;
import com.mirovel.mobile.sdk.android.internal.UriFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StorageUris {

  /**
   * Match codes returned by uriMatcher; any distinct values work as long as both switches below
   * use these same constants.
   */
  private static final int PROFILE = 100;
  private static final int PROFILE_AUTHENTICATOR = 102;
  private static final int AUTHENTICATOR = 200;
  private static final int PGP_KEY = 300;

  private final UriMatcher uriMatcher;

  private final Uri userProfileUri;
  private final Uri authenticatorUri;
  private final Uri userProfileAuthenticatorUri;
  private final Uri pgpKeyUri;
  private final String userProfileMimeType;
  private final String authenticatorMimeType;
  private final String pgpKeyMimeType;

  @Inject
  public StorageUris(final UriMatcher uriMatcher, final UriFactory uriFactory, final DatabaseAuthorityProvider databaseAuthorityProvider) {
    this.uriMatcher = uriMatcher;

    final String authority = databaseAuthorityProvider.getAuthority();

    // Patterns have no wildcard segment, so a row URI with an appended id, like the one insert
    // returns, does not match.
    uriMatcher.addURI(authority, "user_profile", PROFILE);
    uriMatcher.addURI(authority, "authenticator", AUTHENTICATOR);
    uriMatcher.addURI(authority, "user_profile_authenticator", PROFILE_AUTHENTICATOR);
    uriMatcher.addURI(authority, "user_profile_pgp_key", PGP_KEY);

    // These are directory types; no single-row item type is defined.
    userProfileMimeType = "vnd.android.cursor.dir/" + authority + "/" + "user_profile";
    authenticatorMimeType = "vnd.android.cursor.dir/" + authority + "/" + "authenticator";
    pgpKeyMimeType = "vnd.android.cursor.dir/" + authority + "/" + "user_profile_pgp_key";

    final Uri baseUri = uriFactory.parse("content://" + authority);
    userProfileUri = uriFactory.appendPath(baseUri, "user_profile");
    authenticatorUri = uriFactory.appendPath(baseUri, "authenticator");
    userProfileAuthenticatorUri = uriFactory.appendPath(baseUri, "user_profile_authenticator");
    pgpKeyUri = uriFactory.appendPath(baseUri, "user_profile_pgp_key");
  }

  public final Uri getUserProfileUri() {
    return userProfileUri;
  }

  public final Uri getAuthenticatorUri() {
    return authenticatorUri;
  }

  public final Uri getUserProfileAuthenticatorUri() {
    return userProfileAuthenticatorUri;
  }

  public final Uri getPgpKeyUri() {
    return pgpKeyUri;
  }

  public final String getType(final Uri uri) {
    switch (uriMatcher.match(uri)) {
      case PROFILE:
        return userProfileMimeType;
      // The join table reports the authenticator MIME type, so getType alone cannot tell these two
      // URIs apart.
      case PROFILE_AUTHENTICATOR:
      case AUTHENTICATOR:
        return authenticatorMimeType;
      case PGP_KEY:
        return pgpKeyMimeType;
      default:
        throw new UnsupportedOperationException("Unsupported URI: " + uri);
    }
  }

  /**
   * @param uri A URI that is assumed to match one of the {@link #uriMatcher} patterns.
   *
   * @return The name of the table to insert or query.
   */
  public final String getTableName(final Uri uri) {
    switch (uriMatcher.match(uri)) {
      case PROFILE:
        return "user_profile";
      case PROFILE_AUTHENTICATOR:
        return "user_profile_authenticator";
      case AUTHENTICATOR:
        return "authenticator";
      case PGP_KEY:
        return "user_profile_pgp_key";
      default:
        throw new UnsupportedOperationException("Unsupported URI: " + uri);
    }
  }
}
