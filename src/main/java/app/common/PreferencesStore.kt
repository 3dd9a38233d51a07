/*
 * Provides one app-wide SharedPreferences, created on first use, with typed put and get helpers
 * over it. On API 23 and later it tries to open an EncryptedSharedPreferences file protected by an
 * AES-256 GCM master key in the Android Keystore. If that setup throws, it falls back to plain
 * private preferences under the same file name, and older versions always use the plain file. put
 * and get handle only String, Boolean, Float, Int and Long, and the first access needs
 * BaseApplication to return an application.
 */
package app.common

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.sg.melvono.base.BaseApplication

object PreferencesStore {

    private val PREFS_FILE_NAME: String = "share_prefs"

    /**
     * If this initializer throws, for example because getApplication() returns null, the next
     * access runs it again.
     */
    val preferences: SharedPreferences by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The spec uses the default master key alias, so later launches reuse the same
                // Keystore key rather than creating a new one.
                val spec = KeyGenParameterSpec.Builder(
                    MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()


                val masterKey = MasterKey.Builder(BaseApplication.getApplication()!!)
                    .setKeyGenParameterSpec(spec)
                    .build()

                EncryptedSharedPreferences.create(
                    BaseApplication.getApplication()!!,
                    PREFS_FILE_NAME,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            } catch (exception: Exception) {
                // Any failure while building the key or opening the encrypted file ends here, and
                // the app then reads and writes the plain file of the same name.
                BaseApplication.getApplication()!!.getSharedPreferences(
                    PREFS_FILE_NAME,
                    MODE_PRIVATE
                )
            }
        } else {
            BaseApplication.getApplication()!!.getSharedPreferences(
                PREFS_FILE_NAME,
                MODE_PRIVATE
            )
        }
    }

    fun <T> put(key: String?, value: T) {
        val editor = preferences.edit()
        synchronized(this) {
            // A value of any other type, or null, matches no branch, so nothing is stored, though
            // apply still runs.
            when (value) {
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
            }
            // apply updates the in-memory values at once and writes them to disk in the
            // background.
            editor.apply()
        }
    }

    fun remove(key: kotlin.String) {
        preferences.edit().remove(key).apply()
    }

    fun <T> get(key: String?, anonymousClass: Class<T>): T? {
        // A missing key returns the defaults "", false, 0F, 0 or 0L. In Kotlin,
        // Boolean::class.java is the same primitive class as javaPrimitiveType, so either form
        // matches; any class not listed returns null.
        if (anonymousClass == String::class.java) return preferences.getString(key, "") as T
        if (anonymousClass == Boolean::class.javaPrimitiveType) return preferences.getBoolean(key, false) as T
        if (anonymousClass == Float::class.javaPrimitiveType) return preferences.getFloat(key, 0F) as T
        if (anonymousClass == Int::class.javaPrimitiveType) return preferences.getInt(key, 0) as T
        if (anonymousClass == Long::class.javaPrimitiveType) return preferences.getLong(key, 0) as T
        return null
    }
}
