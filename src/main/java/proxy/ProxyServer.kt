package proxy

import com.jalvolix.data.api.model.response.ProxyNodeConf

// The selected proxy node kept in NetworkState.
typealias ProxyServer = ProxyNodeConf
