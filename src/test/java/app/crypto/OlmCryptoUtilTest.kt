/*
 * Tests OlmCryptoUtil's account creation and inbound decryption against a sender built here from
 * X25519, SHA-256 and AES-GCM. send agrees a fresh ephemeral key with both published keys, hashes
 * the two secrets into one AES key, and Base64-encodes header, nonce and ciphertext as one string.
 * The tests check that the keys from createAccount decrypt such a message exactly once. They also
 * check that one account's one-time key rejects a message sent to another. Replies are JSON
 * carrying code, data and msg.
 */
package app.crypto

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OlmCryptoUtilTest {
    private val prefix = byteArrayOf(0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00)

    // The server's side: a pre-key message to the published identity and one-time keys.
    private fun send(identityKey: String, oneTimeKey: String, text: String): String {
        // Each call makes a new ephemeral pair, so every message gets its own pair of shared
        // secrets and its own AES key.
        val ephemeral = KeyPairGenerator.getInstance("X25519", "SunEC").generateKeyPair()
        fun agree(key: String) = KeyAgreement.getInstance("X25519", "SunEC").run {
            init(ephemeral.private)
            doPhase(KeyFactory.getInstance("X25519", "SunEC").generatePublic(X509EncodedKeySpec(prefix + Base64.getDecoder().decode(key))), true)
            generateSecret()
        }
        // The AES key is SHA-256 over the identity secret followed by the one-time secret.
        // Decryption only matches if both secrets are hashed in this same order.
        val aesKey = MessageDigest.getInstance("SHA-256").digest(agree(identityKey) + agree(oneTimeKey))
        // The header is the decoded one-time key followed by the ephemeral public key's bytes 12
        // to 44. That is 32 bytes, after skipping as many bytes as prefix adds when keys are
        // decoded.
        val header = Base64.getDecoder().decode(oneTimeKey) + ephemeral.public.encoded.copyOfRange(12, 44)
        // The nonce is fixed at bytes 0 to 11. It never repeats under one key, because every call
        // derives a new key.
        val nonce = ByteArray(12) { it.toByte() }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, nonce))
        // The header is bound as associated data, so a changed header fails the 128-bit tag check.
        cipher.updateAAD(header)
        // The layout is header, then the 12-byte nonce, then the ciphertext with its 16-byte GCM
        // tag appended.
        return Base64.getEncoder().encodeToString(header + nonce + cipher.doFinal(text.toByteArray()))
    }

    @Test
    fun handshakeDecryptsOncePerOneTimeKey() {
        val account = JSONObject(OlmCryptoUtil.createAccount())
        assertEquals(200, account.getInt("code"))
        val keys = account.getJSONObject("data")
        val oneTimeKey = keys.getString("oneTimeKey")
        val message = send(keys.getString("identityKey"), oneTimeKey, "node secret")

        val reply = JSONObject(OlmCryptoUtil.decryptInbound(oneTimeKey, message))
        assertEquals("node secret", reply.getString("data"))
        // Reusing the one-time key fails with the account-missing message, so the first successful
        // decrypt used that key up.
        val again = JSONObject(OlmCryptoUtil.decryptInbound(oneTimeKey, message))
        assertEquals("Client crypto account doesn't exist.", again.getString("msg"))
    }

    @Test
    fun messageForAnotherAccountFails() {
        val first = JSONObject(OlmCryptoUtil.createAccount()).getJSONObject("data")
        val second = JSONObject(OlmCryptoUtil.createAccount()).getJSONObject("data")
        val message = send(second.getString("identityKey"), second.getString("oneTimeKey"), "x")
        // The message was made for second's keys but is opened with first's one-time key. The
        // failure is the decrypt error, not the missing-account one.
        val reply = JSONObject(OlmCryptoUtil.decryptInbound(first.getString("oneTimeKey"), message))
        assertEquals("Decrypting inbound cipher text failed.", reply.getString("msg"))
    }
}
