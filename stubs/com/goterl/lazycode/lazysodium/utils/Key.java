// Stand-in for the Android lazysodium package (com.goterl.lazycode.lazysodium.utils.Key, lazysodium-android),
// which no registry serves here: hands on to the served lazysodium-java (com.goterl.lazysodium.utils.Key).
// Only the members the SDK calls.
package com.goterl.lazycode.lazysodium.utils;

public class Key {
    private final com.goterl.lazysodium.utils.Key key;

    private Key(com.goterl.lazysodium.utils.Key key) {
        this.key = key;
    }

    public static Key fromHexString(String hexString) {
        return new Key(com.goterl.lazysodium.utils.Key.fromHexString(hexString));
    }

    public byte[] getAsBytes() {
        return key.getAsBytes();
    }
}
