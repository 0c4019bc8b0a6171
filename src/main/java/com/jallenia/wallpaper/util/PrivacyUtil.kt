package com.jallenia.wallpaper.util

/**
 * Holds the user's consent to the agreement and privacy policy for this process.
 */
object PrivacyUtil {
    @Volatile
    private var agreePrivacy = false

    fun setAgreePrivacy(agree: Boolean) {
        agreePrivacy = agree
    }

    fun isAgreePrivacy(): Boolean = agreePrivacy
}
