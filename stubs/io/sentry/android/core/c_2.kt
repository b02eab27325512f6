// Frame counts of one activity (ActivityFramesTracker.FrameCounts is private there).
package io.sentry.android.core

data class c_2(val totalFrames: Int, val slowFrames: Int, val frozenFrames: Int)
