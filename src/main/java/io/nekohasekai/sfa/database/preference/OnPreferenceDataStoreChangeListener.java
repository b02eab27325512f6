package io.nekohasekai.sfa.database.preference;

import androidx.preference.PreferenceDataStore;

/**
 * Implementations receive the store and the key whose value changed.
 */
public interface OnPreferenceDataStoreChangeListener {

    /**
     * Called when a preference is changed.
     */
    void onPreferenceDataStoreChanged(PreferenceDataStore store, final String key);
}
