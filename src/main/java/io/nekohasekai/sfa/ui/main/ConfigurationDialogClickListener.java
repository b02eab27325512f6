/*
 * Binds clicks in the add-profile dialog to its static handlers by type: 0 calls
 * onCreateLocalClick, 1 calls onCreateRemoteClick, and any other value calls onImportClick.
 */
package io.nekohasekai.sfa.ui.main;

import android.view.View;

public final class ConfigurationDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ConfigurationFragment.AddProfileDialog dialog;

    public ConfigurationDialogClickListener(ConfigurationFragment.AddProfileDialog addProfileDialog, int type) {
        this.type = type;
        this.dialog = addProfileDialog;
    }

    @Override
    public final void onClick(View view) {
        // Each handler receives the dialog captured at construction along with the clicked view.
        switch (type) {
            case 0:
                ConfigurationFragment.AddProfileDialog.onCreateLocalClick(dialog, view);
                break;
            case 1:
                ConfigurationFragment.AddProfileDialog.onCreateRemoteClick(dialog, view);
                break;
            default:
                ConfigurationFragment.AddProfileDialog.onImportClick(dialog, view);
                break;
        }
    }
}
