/*
 * Lets one class serve as several Boolean activity-result callbacks for MainActivity. The type
 * chosen at construction is held in a final field and picks, on every callback, which static
 * MainActivity handler receives the activity and the result.
 */
package io.nekohasekai.sfa.ui;

import androidx.activity.result.ActivityResultCallback;

/**
 * Routes a result by type. Types 0, 1 and 2 go to the three permission handlers, and anything else
 * goes to onLauncherResult.
 */
public final class MainActivityResultCallback implements ActivityResultCallback<Boolean> {
    public final int type;
    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity act, int type) {
        this.type = type;
        this.activity = act;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        // A type outside 0 to 2, such as 5 or -1, falls to onLauncherResult rather than failing.
        switch (type) {
            case 0:
                MainActivity.onPermissionResult(activity, result);
                break;
            case 1:
                MainActivity.onPermissionRequestResult(activity, result);
                break;
            case 2:
                MainActivity.onPermissionGrantResult(activity, result);
                break;
            default:
                MainActivity.onLauncherResult(activity, result);
                break;
        }
    }
}
