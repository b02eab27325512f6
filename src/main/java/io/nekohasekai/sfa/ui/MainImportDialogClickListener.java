/*
 * Handles dialog clicks for profile imports, carrying a libbox object from construction to the
 * MainActivity handler that type selects.
 */
package io.nekohasekai.sfa.ui;

import android.content.DialogInterface;

import go.Seq;

import io.nekohasekai.libbox.ImportRemoteProfile;
import io.nekohasekai.libbox.ProfileContent;

public final class MainImportDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;
    /**
     * Held as the common Seq.Proxy supertype. onClick casts it to ImportRemoteProfile for type 0
     * and to ProfileContent otherwise, so data and type must match or the cast throws
     * ClassCastException on click.
     */
    public final Seq.Proxy data;

    public MainImportDialogClickListener(MainActivity act, Seq.Proxy data, int type) {
        this.type = type;
        this.activity = act;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                MainActivity.onImportRemoteProfileClick(activity, (ImportRemoteProfile) data, dialogInterface, which);
                break;
            default:
                MainActivity.onImportProfileContentClick(activity, (ProfileContent) data, dialogInterface, which);
                break;
        }
    }
}
