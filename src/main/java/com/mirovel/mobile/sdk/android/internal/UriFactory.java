/*
 * Abstraction over Uri parsing and path appending, implemented by DefaultUriFactory.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

public interface UriFactory
{

  Uri parse(String input);

  Uri appendPath(Uri baseUri, String path);
}
