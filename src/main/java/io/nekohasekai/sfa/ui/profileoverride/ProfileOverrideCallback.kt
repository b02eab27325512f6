package io.nekohasekai.sfa.ui.profileoverride

import android.content.DialogInterface

// The neutral button's action of the profile-override screen's dialogs.
fun interface ProfileOverrideCallback : DialogInterface.OnClickListener
