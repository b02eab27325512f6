package crypto;

import security.StorageHolder;

public abstract class CipherConfig {
	public static final Object LOCK;

	static {
		// Runs once when the class loads, before LOCK is assigned: GCM, no padding.
		StorageHolder.configure(StorageHolder.newSpecBuilder().setBlockModes("GCM").setEncryptionPaddings("NoPadding")).build();
		LOCK = new Object();
	}
}
