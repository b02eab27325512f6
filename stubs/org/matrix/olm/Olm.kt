// Stand-in for org.matrix.android:olm-sdk (org.matrix.olm), whose native libolm can't load on this
// JVM: only the calls app.crypto.OlmCryptoUtil makes, with real X25519 key agreement (the JDK's SunEC,
// which Robolectric's Conscrypt would otherwise shadow) and AES-256-GCM.
// Pre-key message: base64(oneTimeKey 32 | senderKey 32 | nonce 12 | AES-GCM(text)),
// key = SHA-256(X25519(identity, senderKey) | X25519(oneTimeKey, senderKey)), header as AAD.
package org.matrix.olm

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

// X.509 prefix of a raw 32-byte X25519 public key
private val X25519_PREFIX = byteArrayOf(0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00)

private fun newKeyPair(): KeyPair = KeyPairGenerator.getInstance("X25519", "SunEC").generateKeyPair()

private fun KeyPair.publicBase64(): String =
    Base64.getEncoder().withoutPadding().encodeToString(public.encoded.copyOfRange(X25519_PREFIX.size, X25519_PREFIX.size + 32))

private fun agree(own: PrivateKey, other: ByteArray): ByteArray = KeyAgreement.getInstance("X25519", "SunEC").run {
    init(own)
    doPhase(KeyFactory.getInstance("X25519", "SunEC").generatePublic(X509EncodedKeySpec(X25519_PREFIX + other)), true)
    generateSecret()
}

class OlmManager {
    /**
     * Returns a fixed label, not a libolm version number.
     */
    fun getOlmLibVersion(): String = "JDK X25519 / AES-256-GCM stand-in"
}

class OlmMessage {
    @JvmField var mCipherText: String? = null
    @JvmField var mType: Long = 0L
}

class OlmAccount {
    private var identity: KeyPair? = newKeyPair()
    private val oneTimeKeys = LinkedHashMap<String, KeyPair>()
    private var nextKeyId = 1

    private fun identity() = identity ?: throw IllegalStateException("account released")

    /**
     * Only the curve25519 key is returned, whereas the real account also gives an ed25519 signing
     * key.
     */
    fun identityKeys(): Map<String, String> = mapOf("curve25519" to identity().publicBase64())

    fun generateOneTimeKeys(count: Int) {
        identity()
        repeat(count) { oneTimeKeys[(nextKeyId++).toString()] = newKeyPair() }
    }

    fun oneTimeKeys(): Map<String, Map<String, String>> =
        mapOf("curve25519" to oneTimeKeys.mapValuesTo(LinkedHashMap()) { it.value.publicBase64() })

    fun removeOneTimeKeys(session: OlmSession) {
        oneTimeKeys.values.removeIf { it.publicBase64() == session.oneTimeKey }
    }

    fun releaseAccount() {
        identity = null
        oneTimeKeys.clear()
    }

    internal fun sessionKey(oneTimeKey: String, senderKey: ByteArray): ByteArray {
        val keyPair = oneTimeKeys.values.firstOrNull { it.publicBase64() == oneTimeKey }
            ?: throw IllegalArgumentException("BAD_MESSAGE_KEY_ID")
        return MessageDigest.getInstance("SHA-256").digest(agree(identity().private, senderKey) + agree(keyPair.private, senderKey))
    }
}

class OlmSession {
    internal var oneTimeKey: String? = null
    private var key: ByteArray? = null

    fun initInboundSession(account: OlmAccount, preKeyMessage: String) {
        val bytes = Base64.getDecoder().decode(preKeyMessage)
        // Format errors surface as IllegalArgumentException here, not as the SDK's OlmException.
        if (bytes.size < 76 + 16) throw IllegalArgumentException("BAD_MESSAGE_FORMAT")
        val oneTimeKey = Base64.getEncoder().withoutPadding().encodeToString(bytes.copyOfRange(0, 32))
        key = account.sessionKey(oneTimeKey, bytes.copyOfRange(32, 64))
        this.oneTimeKey = oneTimeKey
    }

    fun decryptMessage(message: OlmMessage): String {
        val key = key ?: throw IllegalStateException("no session")
        // Only pre-key messages (type 0) are read. The real session also decrypts normal messages
        // and advances its ratchet, while here every message uses the one fixed key.
        if (message.mType != 0L) throw IllegalArgumentException("BAD_MESSAGE_TYPE")
        val bytes = Base64.getDecoder().decode(message.mCipherText)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, bytes, 64, 12))
        cipher.updateAAD(bytes, 0, 64)
        return String(cipher.doFinal(bytes, 76, bytes.size - 76), Charsets.UTF_8)
    }

    fun releaseSession() {
        key = null
    }
}
