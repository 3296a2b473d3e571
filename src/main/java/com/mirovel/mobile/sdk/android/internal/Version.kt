package com.mirovel.mobile.sdk.android.internal

/**
 * Data class holding a version made of major, minor and patch parts.
 */
data class Version(val major: String, val minor: String, val patch: String) {

    /**
     * Dot-joined, e.g. Version("1", "2", "3") prints 1.2.3.
     */
    override fun toString(): String = "$major.$minor.$patch"
}
