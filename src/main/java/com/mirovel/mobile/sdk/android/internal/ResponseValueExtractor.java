/*
 * Mapper that takes the response payload out of an encrypted-data container.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResponseValueExtractor implements Function<EncryptedDataContainer, Response> {

  /**
   * The class holds no state, so one shared instance can serve every stream.
   */
  public static final ResponseValueExtractor INSTANCE = new ResponseValueExtractor();

  public ResponseValueExtractor() {}

  @Override
  public Response apply(final EncryptedDataContainer container) {
    return container.getData();
  }
}
