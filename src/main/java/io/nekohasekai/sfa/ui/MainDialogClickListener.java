/*
 * Serves as a DialogInterface click listener for MainActivity, sending each click with its dialog
 * and button index to onDialogConfirm when type is 0 and to onDialogAction for any other type.
 */
package io.nekohasekai.sfa.ui;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity act, int type) {
        this.type = type;
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                MainActivity.onDialogConfirm(activity, dialogInterface, which);
                break;
            default:
                MainActivity.onDialogAction(activity, dialogInterface, which);
                break;
        }
    }
}
