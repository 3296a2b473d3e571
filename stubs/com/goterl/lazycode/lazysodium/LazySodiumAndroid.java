// Stand-in for the Android lazysodium package (com.goterl.lazycode.lazysodium, lazysodium-android), which no
// registry serves here: hands on to the served lazysodium-java (com.goterl.lazysodium.LazySodiumJava), which
// bundles libsodium for linux x86-64 and aarch64. Only the members the SDK calls.
package com.goterl.lazycode.lazysodium;

import com.goterl.lazysodium.LazySodiumJava;

public class LazySodiumAndroid {
    private final LazySodiumJava lazySodium;

    public LazySodiumAndroid(SodiumAndroid sodium) {
        this.lazySodium = new LazySodiumJava(sodium.sodium);
    }

    public boolean cryptoAuthHMACSha256(byte[] out, byte[] in, long inLen, byte[] key) {
        return lazySodium.cryptoAuthHMACSha256(out, in, inLen, key);
    }

    public boolean cryptoHashSha256(byte[] out, byte[] in, long inLen) {
        return lazySodium.cryptoHashSha256(out, in, inLen);
    }

    public boolean cryptoKxKeypair(byte[] publicKey, byte[] secretKey) {
        return lazySodium.cryptoKxKeypair(publicKey, secretKey);
    }

    public boolean cryptoSignVerifyDetached(byte[] signature, byte[] message, int messageLen, byte[] publicKey) {
        return lazySodium.cryptoSignVerifyDetached(signature, message, messageLen, publicKey);
    }

    public boolean cryptoKxClientSessionKeys(byte[] rx, byte[] tx, byte[] clientPk, byte[] clientSk, byte[] serverPk) {
        return lazySodium.cryptoKxClientSessionKeys(rx, tx, clientPk, clientSk, serverPk);
    }
}
