/*
 * Exposes a sign-on token and a redirect URI as a read-only pair.
 */
package com.mirovel.mobile.sdk.android.model;

import android.net.Uri;

public interface MirovelAppToWebSingleSignOn {

  String getToken();

  Uri getRedirectUrl();
}
