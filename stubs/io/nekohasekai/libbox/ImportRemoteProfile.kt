// Stand-in for libbox's ImportRemoteProfile (native sing-box core, not served here): a remote
// profile link offered for import, with the name and URL the app reads.
package io.nekohasekai.libbox

import go.Seq

class ImportRemoteProfile(val name: String, val url: String) : Seq.Proxy
