/*
 * IdGenerator that returns a random UUID in its standard 36-character hyphenated string form.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.UUID;

import javax.inject.Inject;

public final class UuidGenerator implements IdGenerator {
    @Inject
    public UuidGenerator() {
    }

    @Override
    public final String generate() {
        return UUID.randomUUID().toString();
    }
}
