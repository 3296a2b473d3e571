// Stand-in for the Android lazysodium package (com.goterl.lazycode.lazysodium, lazysodium-android), which no
// registry serves here: hands on to the served lazysodium-java (com.goterl.lazysodium.SodiumJava), which
// bundles libsodium for linux x86-64 and aarch64.
package com.goterl.lazycode.lazysodium;

import com.goterl.lazysodium.SodiumJava;

public class SodiumAndroid {
    final SodiumJava sodium;

    public SodiumAndroid() {
        this.sodium = new SodiumJava();
    }
}
