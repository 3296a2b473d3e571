/*
 * Contract for components that produce an identifier string on each call to generate.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface IdGenerator {

    String generate();

}
