/*
 * Dependency-free Dagger factory that returns a new SqlCipherDatabaseOpener on each get(); the
 * factory itself is one holder-held instance, created lazily.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SqlCipherOpenerFactory implements Factory<SqlCipherDatabaseOpener> {
  public static SqlCipherOpenerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }
  
  public SqlCipherDatabaseOpener get() {
    return new SqlCipherDatabaseOpener();
  }
  
  static final class SingletonHolder {
    private static final SqlCipherOpenerFactory INSTANCE = new SqlCipherOpenerFactory();
  }
}
