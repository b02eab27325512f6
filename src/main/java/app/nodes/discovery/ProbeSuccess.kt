package app.nodes.discovery

import com.jalvolix.data.api.model.response.ProxyNodeConf

/** A node of the location that took the TCP probe. */
class ProbeSuccess(val node: ProxyNodeConf) : NodeState()
