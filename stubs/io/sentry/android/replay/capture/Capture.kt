// Stand-ins for Sentry session replay's capture strategies (sentry-android-replay is not served
// here): k_2 is a replay segment, i_2 a created one (replay event and recording) that a is sent
// through the scopes with, f_2 the buffer strategy (scopes s, queued segments v), o_2 the session one.
package io.sentry.android.replay.capture

import io.sentry.Hint
import io.sentry.IScopes
import io.sentry.ReplayRecording
import io.sentry.SentryReplayEvent

abstract class k_2

class i_2(@JvmField val a: SentryReplayEvent, @JvmField val b: ReplayRecording) : k_2() {
    companion object {
        @JvmStatic
        fun a(segment: i_2, scopes: IScopes?) {
            scopes?.captureReplay(segment.a, Hint().apply { replayRecording = segment.b })
        }
    }
}

class f_2(@JvmField val s: IScopes?) {
    @JvmField val v = ArrayList<k_2>()
}

class o_2(@JvmField val s: IScopes?)
