/*
 * Rx Action that writes one key-value pair through the encrypted editor when it runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class SavePrefPairAction implements Action {

    private final EncryptedPreferenceStore.EncryptedEditor editor;

    private final ValuePair pair;

    @Override
    public final void run() {
        // Both pair values must be Strings, or the casts throw ClassCastException. The first value
        // is used as the key and the second as the value.
        this.editor.putEncrypted((String) this.pair.getFirst(), (String) this.pair.getSecond());
    }

    public SavePrefPairAction(EncryptedPreferenceStore.EncryptedEditor editor, ValuePair pair) {
        this.editor = editor;
        this.pair = pair;
    }
}
