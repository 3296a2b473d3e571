package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Each element must be a Version. It is passed with the text and profile captured at
 * construction to ProfileRemover.revokeAccessToken.
 */
final class AuthenticationResultMapper implements Function {
    private final EncodedText store;
    private final UserProfile profile;
    private final ProfileRemover owner;

    public AuthenticationResultMapper(ProfileRemover owner, EncodedText encodedText, UserProfile userProfile){
        this.owner = owner;
        this.store = encodedText;
        this.profile = userProfile;
    }

    @Override
    public final Object apply(Object obj){
        return ProfileRemover.revokeAccessToken(this.owner, this.store, this.profile, (Version)obj);
    }
}
