package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Holds the key and value, so the putString write happens only when the action runs.
 */
final class StoreKeyValueAction implements Action
{
    private final PreferenceStorage storage;
    private final String key;
    private final String value;
    
    public StoreKeyValueAction(final PreferenceStorage storage, final String key, final String value) {
        this.storage = storage;
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final void run() {
        PreferenceStorage.putString(this.storage, this.key, this.value);
    }
}
