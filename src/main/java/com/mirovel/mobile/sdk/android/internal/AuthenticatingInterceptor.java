/*
 * Routes each OkHttp request by two pieces of shared state, the enabled flag of
 * PayloadEncryptionManager and whether ByteArrayStore holds session data. When disabled, the
 * request goes through the proxy interceptor; when enabled with data, through the token
 * interceptor; when enabled without data, through a blocking handshake first. Each handled
 * recovery step changes that state and then re-enters intercept, so the route is picked again from
 * the updated state.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthenticatingInterceptor {
  private final ProxyResponseInterceptor proxyInterceptor;
  private final ProtectedResponseInterceptor tokenInterceptor;
  private final ErrorPredicateChecker handshaker;
  private final ByteArrayStore sessionCache;
  private final PayloadEncryptionManager configuration;

  @Inject
  public AuthenticatingInterceptor(ProxyResponseInterceptor proxyInterceptor,
      ProtectedResponseInterceptor tokenInterceptor, ErrorPredicateChecker handshaker,
      ByteArrayStore sessionCache, PayloadEncryptionManager configuration) {
    this.proxyInterceptor = proxyInterceptor;
    this.tokenInterceptor = tokenInterceptor;
    this.handshaker = handshaker;
    this.sessionCache = sessionCache;
    this.configuration = configuration;
  }

  /**
   * The enabled flag is checked before the session cache, so cached session data is ignored while
   * encryption is disabled.
   */
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    if(!this.configuration.isEnabled()) {
      return this.interceptWithoutHandshake(chain);
    }
    return this.sessionCache.hasData() ? this.interceptWithRefresh(chain) : this.interceptWithHandshake(chain);
  }

  private final Response interceptWithRefresh(Interceptor.Chain chain) throws IOException {
    Response intercept;
    try {
      intercept = this.tokenInterceptor.intercept(chain);
    }
    catch(ProtectedResponseInterceptor.ResourceGoneException e) {
      this.sessionCache.clear();
      // Re-enters intercept after clearing, letting the dispatch re-read hasData instead of
      // assuming which path comes next.
      intercept = this.intercept(chain);
    }
    return intercept;
  }

  private final Response interceptWithoutHandshake(Interceptor.Chain chain) throws IOException {
    Response intercept;
    try {
      intercept = this.proxyInterceptor.intercept(chain);
    }
    catch(ProxyResponseInterceptor.SecurityProxyException e) {
      // onErrorComplete swallows any failure to enable, so the retry below happens either way; if
      // the flag stays off, the request goes through the proxy again.
      this.configuration.enable().onErrorComplete().blockingAwait();
      intercept = this.intercept(chain);
    }
    return intercept;
  }

  private final Response interceptWithHandshake(Interceptor.Chain chain) throws IOException {
    try {
      this.handshaker.handshake(chain).blockingAwait();
    }
    catch(Throwable e) {
      // blockingAwait rethrows checked exceptions wrapped in a RuntimeException, so the original
      // failure is read from getCause rather than from e itself.
      Throwable error = e.getCause();
      if(error instanceof PayloadEncryptionHandshaker.PayloadEncryptionDisabledException) {
        // Disabling lets the retry at the end take the unencrypted route; a failure to disable is
        // ignored.
        this.configuration.disable().onErrorComplete().blockingAwait();
      }
      else {
        if(!(error instanceof IOException)) {
          throw new IOException("Failed to perform a handshake", e);
        }
        throw (IOException) error;
      }
    }
    return this.intercept(chain);
  }

}
