/*
 * Answers consent questions against the TCF bit strings. The companion holds a nullable shared
 * instance and a lock object, which the checks themselves never use.
 */
package consent

import android.content.Context

/**
 * Reads the IAB TCF consent strings (one '0'/'1' character per purpose or vendor, 1-based) for the
 * Google DMA signals. The first instance of a process marks the reset of the ad-capping state.
 */
class ConsentChecker(context: Context) {

    companion object {
        @JvmStatic
        var instance: ConsentChecker? = null

        val lock = Any()

        /**
         * For bits "101", index 2 reads '0' and gives false; index 0, or an index past the end,
         * also gives false.
         */
        fun hasAttribute(bits: String, index: Int): Boolean =
            index >= 1 && bits.length >= index && bits[index - 1] == '1'

        fun hasConsentFor(purposeConsents: String, purposes: List<Int>, vendorConsent: Boolean): Boolean =
            vendorConsent && purposes.all { hasAttribute(purposeConsents, it) }

        /**
         * An empty purpose list passes whatever the vendor flags are, while in hasConsentFor an
         * empty list reduces to vendorConsent.
         */
        fun hasConsentOrLegitimateInterestFor(
            purposeConsents: String,
            purposeLegitimateInterests: String,
            vendorConsent: Boolean,
            purposes: List<Int>,
            vendorLegitimateInterest: Boolean
        ): Boolean = purposes.all {
            (vendorConsent && hasAttribute(purposeConsents, it)) ||
                (vendorLegitimateInterest && hasAttribute(purposeLegitimateInterests, it))
        }
    }
}
