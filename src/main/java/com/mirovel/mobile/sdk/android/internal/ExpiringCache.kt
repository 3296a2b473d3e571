package com.mirovel.mobile.sdk.android.internal

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExpiringCache @Inject constructor(
    private val clock: TokenInfo,
    private val serializer: JsonSerializer
) {

    private val entries: MutableMap<String, Pair<String, Long>> = ConcurrentHashMap()

    /**
     * Returns the value stored under [key] deserialized as [clazz], or null when there is no entry
     * or the entry has expired.
     */
    operator fun <T : Any> get(key: String, clazz: Class<T>): T? {
        // Pruning first makes an expired entry read as absent, so get returns null for it.
        removeIfExpired(key)
        val entry = entries[key]
        return if (entry != null) {
            val value = entry.first
            clazz.cast(serializer.fromJson(value, clazz))
        } else {
            null
        }
    }

    fun put(key: String, value: Any?, lifetime: Long) {
        // A null value throws IllegalArgumentException before anything is stored.
        requireNotNull(value)
        // Every put sweeps all expired entries; ConcurrentHashMap allows removing keys while
        // iterating them.
        removeExpired()
        val rawValue = serializer.toJson(value)
        // a lifetime of 0 stores the entry with a fixed, far-future lifetime
        val expiry = if (lifetime == 0L) 7258118400000L else lifetime
        // Stored expiry is clock.currentTimeMillis plus lifetime, e.g. 1000 plus 500 gives 1500.
        entries[key] = Pair(rawValue, clock.currentTimeMillis + expiry)
    }

    private fun remove(key: String?) {
        entries.remove(requireNotNull(key))
    }

    fun clear() {
        entries.clear()
    }

    private fun removeExpired() {
        for (key in entries.keys) {
            removeIfExpired(key)
        }
    }

    private fun removeIfExpired(key: String) {
        val entry = entries[key]
        if (entry != null) {
            val expiry = entry.second
            // Strictly less: an entry whose expiry equals clock.currentTimeMillis is still kept.
            if (expiry < clock.currentTimeMillis) {
                remove(key)
            }
        }
    }
}
