/*
 * Class loading builds a keystore key spec for the default master-key alias, AES-GCM with no
 * padding at the default size, and creates the LOCK monitor.
 */
package crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.MasterKey;

public abstract class CipherConfig {
	public static final Object LOCK;

	static {
		new KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
				.setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE).build();
		LOCK = new Object();
	}
}
