package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Calls clearCachedCredentials on the held provider only when the action runs, not when it is built.
 */
final class SubscribeRunnable implements Action 
{
    private final ClientCredentialsProvider credentialsProvider;
    
    public SubscribeRunnable(final ClientCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }
    
    @Override
    public final void run() {
        ClientCredentialsProvider.clearCachedCredentials(this.credentialsProvider);
    }
}
