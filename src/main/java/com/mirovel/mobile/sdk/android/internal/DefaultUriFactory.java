/*
 * Singleton UriFactory whose two methods forward straight to Android's static Uri.parse and
 * Uri.withAppendedPath.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DefaultUriFactory implements UriFactory
{

  @Inject
  public DefaultUriFactory()
  {
  }

  @Override
  public final Uri parse(final String input)
  {
    return Uri.parse(input);
  }

  @Override
  public final Uri appendPath(final Uri baseUri, final String path)
  {
    return Uri.withAppendedPath(baseUri, path);
  }
}
