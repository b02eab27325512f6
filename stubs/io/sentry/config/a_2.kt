// Merged static holder: w is the app's own one-time-key pick for app.crypto.OlmCryptoUtil.
package io.sentry.config

object a_2 {
    /** The one Curve25519 key a server needs to open an outbound session: the first one listed. */
    @JvmStatic
    fun w(oneTimeKeys: Map<*, *>): String? = (oneTimeKeys["curve25519"] as? Map<*, *>)?.values?.firstOrNull() as String?
}
