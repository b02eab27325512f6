package app.nodes.discovery

import app.storage.SecureStorage

/** Owner of the secure storage a WebServerPool keeps its host list and sticky host in. */
interface StorageHolder {
    val storage: SecureStorage
}
