/*
 * Rx Function that casts its input to UserProfile and returns repository.getPgpKeys for that
 * profile. Any other input type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileMapper5 implements Function {
    private final ProfileStorageRepository repository;

    public ProfileMapper5(ProfileStorageRepository profileStorageRepository) {
        this.repository = profileStorageRepository;
    }

    @Override
    public final Object apply(Object obj) {
        return repository.getPgpKeys((UserProfile) obj);
    }
}
