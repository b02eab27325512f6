// Joins security.StorageHolder to androidx.security-crypto's MasterKeys spec builder steps.
package security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.MasterKey

object StorageHolder {
    @JvmStatic
    fun newSpecBuilder(): KeyGenParameterSpec.Builder = KeyGenParameterSpec.Builder(
        MasterKey.DEFAULT_MASTER_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )

    @JvmStatic
    fun configure(builder: KeyGenParameterSpec.Builder): KeyGenParameterSpec.Builder =
        builder.setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
}
