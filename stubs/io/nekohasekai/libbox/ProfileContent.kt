// Stand-in for libbox's ProfileContent (native sing-box core, not served here): a profile's name
// and config offered for import.
package io.nekohasekai.libbox

import go.Seq

class ProfileContent(val name: String, val config: String) : Seq.Proxy
