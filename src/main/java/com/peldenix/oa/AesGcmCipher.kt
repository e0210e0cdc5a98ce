/*
 * Encrypts and decrypts UTF-8 strings with AES-GCM and a 128-bit tag. A fresh random 12-byte nonce
 * is placed before the ciphertext and both are Base64-encoded together, so decrypt can read the
 * nonce back from the first 12 bytes. Errors are logged, not thrown: encrypt then returns an empty
 * string and decrypt returns null.
 */
package com.peldenix.oa

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesGcmCipher {
    fun encrypt(content: String, key: ByteArray): String {
        try {
            val secretKey = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val nonce = ByteArray(12)
            SecureRandom().nextBytes(nonce)
            val paramSpec = GCMParameterSpec(128, nonce)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec)
            val ciphertext = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
            // A 5-byte string gives 21 ciphertext bytes including the tag, 33 bytes with the
            // nonce, and 44 Base64 characters.
            val output = ByteArray(nonce.size + ciphertext.size)
            System.arraycopy(nonce, 0, output, 0, nonce.size)
            System.arraycopy(ciphertext, 0, output, nonce.size, ciphertext.size)
            return Base64.encodeToString(output, Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.log("OA", "", e)
            return ""
        }
    }

    fun decrypt(encrypted: String, key: ByteArray): String? {
        return try {
            val decoded = Base64.decode(encrypted, Base64.NO_WRAP)
            val nonce = ByteArray(12)
            // Fewer than 12 decoded bytes makes this size negative; the exception is caught and
            // null is returned.
            val ciphertext = ByteArray(decoded.size - 12)
            System.arraycopy(decoded, 0, nonce, 0, nonce.size)
            System.arraycopy(decoded, nonce.size, ciphertext, 0, ciphertext.size)
            val secretKey = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val paramSpec = GCMParameterSpec(128, nonce)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec)
            // doFinal checks the tag, so a wrong key or altered data throws here and yields null.
            val output = cipher.doFinal(ciphertext)
            output.toString(Charsets.UTF_8)
        } catch (e: Exception) {
            Logger.log("OA", "", e)
            null
        }
    }
}
