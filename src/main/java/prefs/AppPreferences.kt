package prefs

import android.content.Context

/** The app's preferences holder that ServiceProvider hands out under index 7. */
class AppPreferences(val context: Context)
