/*
 * Checks Crypto.encrypt by decrypting its output with the app's key_verify string and expecting
 * the input back.
 */
package app.common

import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.sg.melvono.base.BaseApplication
import com.socialgood_foundation.sg_app_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CryptoTest {

    /**
     * The payload is Base64 of a JSON object whose iv and value fields are themselves Base64. The
     * decoded IV text is used as raw bytes, and the key's first 32 characters form the AES key.
     */
    private fun decrypt(payload: String, key: String): String {
        val json = JsonParser.parseString(String(Base64.decode(payload, Base64.DEFAULT))).asJsonObject
        val iv = String(Base64.decode(json["iv"].asString, Base64.DEFAULT))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.substring(0, 32).toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return String(cipher.doFinal(Base64.decode(json["value"].asString, Base64.DEFAULT)))
    }

    @Test
    fun passwordRoundTripsWithTheAppKeyAndAFreshIvEachTime() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val key = app.getString(R.string.key_verify)
        val first = Crypto.encrypt(app, "Secret123!")
        val second = Crypto.encrypt(app, "Secret123!")
        assertEquals("Secret123!", decrypt(first, key))
        assertEquals("Secret123!", decrypt(second, key))
        // Two encryptions of the same text must differ, so the output is not fixed for a given
        // input.
        assertNotEquals(first, second)
    }
}
