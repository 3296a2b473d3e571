/*
 * Rx Action that sets the "isSharedPreferencesFileEncrypted" flag to true through the encrypted
 * editor and commits it, so the write happens only when the Action runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class MarkEncryptedPrefsAction implements Action {

    private final EncryptedPreferenceStore.EncryptedEditor editor;

    @Override
    public final void run() {
        this.editor.markAsEncrypted("isSharedPreferencesFileEncrypted", true).commit();
    }

    public MarkEncryptedPrefsAction(EncryptedPreferenceStore.EncryptedEditor editor) {
        this.editor = editor;
    }
}
