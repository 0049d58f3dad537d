package com.alsavex.sunweb.modules.login.domain.validators

import android.net.Uri
import com.sunwebgroup.core.validators.Validator

class SunwebVerifyAccountLinkValidator(private val useProductionEnvironment: Boolean) :
    Validator<Uri?> {

    override fun isValid(value: Uri?): Boolean {
        val hostPattern = if (useProductionEnvironment) HOST_PATTERN else HOST_PATTERN_ACPT
        val isValidScheme = value?.scheme?.matches(SCHEME_PATTERN) ?: false
        val isValidHost = value?.host?.matches(hostPattern) ?: false
        val isValidMySunwebPath = isMySunwebPathValid(value)
        val isValidVerifyPath = isVerifyPathValid(value)

        return isValidScheme && isValidHost && isValidMySunwebPath && isValidVerifyPath
    }

    // The path may start with a locale segment, so each part is checked at two positions
    private fun isMySunwebPathValid(link: Uri?): Boolean {
        val isValidFirstPathSegment =
            link?.pathSegments?.getOrNull(0)?.matches(MY_SUNWEB_PATH_PATTERN) ?: false
        val isValidSecondPathSegment =
            link?.pathSegments?.getOrNull(1)?.matches(MY_SUNWEB_PATH_PATTERN) ?: false
        return isValidFirstPathSegment || isValidSecondPathSegment
    }

    /**
     * "verify" is accepted at index 1, right after the My Sunweb segment, or at index 2 when a
     * locale segment comes first.
     */
    private fun isVerifyPathValid(link: Uri?): Boolean {
        val isValidSecondPathSegment =
            link?.pathSegments?.getOrNull(1)?.matches(VERIFY_PATH_PATTERN) ?: false
        val isValidThirdPathSegment =
            link?.pathSegments?.getOrNull(2)?.matches(VERIFY_PATH_PATTERN) ?: false
        return isValidSecondPathSegment || isValidThirdPathSegment
    }

    companion object {
        private val SCHEME_PATTERN = Regex("https|http")
        private val HOST_PATTERN = Regex("www\\.sunweb\\.(nl|fr|be|de|co\\.uk|se|dk)")
        private val HOST_PATTERN_ACPT = Regex("acpt\\.www\\.sunweb\\.(nl|fr|be|de|co\\.uk|se|dk)")
        private val MY_SUNWEB_PATH_PATTERN =
            Regex("(mijn-sunweb|mon-sunweb|mein-sunweb|my|mitt-sunweb|mit-sunweb)")
        /**
         * Because the match must cover the whole segment, "verify" has to be the entire segment:
         * "verify-email" or "Verify" fails.
         */
        private val VERIFY_PATH_PATTERN = Regex("verify")
    }
}
