package app.data

import com.jalvolix.data.api.model.response.ProxyNodeConf

// The VPN layer names the node it connects through (ProbeSuccess.node) under this name.
typealias ConfigRepository = ProxyNodeConf
