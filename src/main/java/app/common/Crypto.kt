/*
 * Encrypts a password with AES in CBC mode under a key read from an app string resource, and
 * returns one Base64 token. encrypt draws a random IV string and passes it to encryptAes to get
 * the cipher text. It then wraps the encoded IV and the cipher text in an EncryptedPassword,
 * serializes that with Gson and Base64-encodes the JSON. Each call draws a fresh IV, so the same
 * password gives a different token each time.
 */
package app.common

import android.content.Context
import android.os.Build
import app.auth.EncryptedPassword
import com.google.gson.Gson
import com.socialgood_foundation.sg_app_android.R
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Crypto {

    companion object {
        private var ALGORITHM: String = "AES"
        private var TRANSFORMATION: String = "AES/CBC/PKCS5PADDING"

        // Result is Base64 of a JSON object holding the IV and the Base64 cipher text
        fun encrypt(context: Context, password: String?): String {
            val iv = generateIv()
            val encryptedPassword = encryptAes(context, password, iv)
            // The IV is already Base64 text and is encoded again here, so a reader must decode
            // this field once to get the 16 characters whose bytes formed the IV.
            val encodedIvKey = encodeBase64(iv)
            val encrypt = EncryptedPassword(encodedIvKey, encryptedPassword)
            return encodeBase64(Gson().toJson(encrypt))
        }

        private fun encodeBase64(password: String?): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(password?.toByteArray()) }
            else{ android.util.Base64.encodeToString(password?.toByteArray(), android.util.Base64.DEFAULT) }
        }

        private fun encryptAes(context: Context, password: String?, ivKey: String?): String {
            val text = password?.toByteArray()
            // Takes the first 32 characters of the resource, which gives a 32-byte AES-256 key
            // when the characters are single-byte; a resource shorter than 32 characters makes
            // substring throw.
            val key = context.getString(R.string.key_verify).substring(0,32).toByteArray()
            val keySpec = SecretKeySpec(key, getAlgorithmType())

            // generateIv returns Base64 text, whose characters are one byte each, so 16 characters
            // give the 16-byte block that CBC needs.
            val iv = IvParameterSpec(ivKey?.substring(0, 16)?.toByteArray())
            val cipher = Cipher.getInstance(getTransformationType())
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)

            val result = cipher.doFinal(text)

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(result)
            } else {
                android.util.Base64.encodeToString(result, android.util.Base64.DEFAULT)
            }
        }

        private fun getTransformationType(): String {
            return TRANSFORMATION
        }

        private fun getAlgorithmType (): String {
            return ALGORITHM
        }

        private fun generateIv(): String {
            val random = SecureRandom()
            val bytes = ByteArray(16)
            random.nextBytes(bytes)

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 16 random bytes encode to 24 Base64 characters; keeping the first 16 drops the
                // padding and, on the older path, the trailing line break.
                Base64.getEncoder().encodeToString(bytes).substring(0, 16)
            } else {
                android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT).substring(0, 16)
            }
        }
    }
}
