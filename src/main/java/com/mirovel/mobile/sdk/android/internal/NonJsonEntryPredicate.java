/*
 * Filter used by migrateToEncrypted. It passes a ValuePair on only when the store reports that its
 * value does not parse as encrypted JSON, so already-encrypted values are not encrypted twice.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class NonJsonEntryPredicate implements Predicate {
    private final EncryptedPreferenceStore preferences;

    public NonJsonEntryPredicate(final EncryptedPreferenceStore preferences) {
        super();
        this.preferences = preferences;
    }

    @Override
    public final boolean test(final Object o) throws Throwable {
        return this.preferences.isPlainEntry((ValuePair) o);
    }
}
