package node

import com.jalvolix.data.api.model.response.ProxyNodeConf

// The node configs name their common supertype under these two names.
typealias NodeConfig = ProxyNodeConf
typealias NodeConf = ProxyNodeConf
