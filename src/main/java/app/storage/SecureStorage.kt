package app.storage

// One storage class, imported under both packages.
typealias SecureStorage = storage.SecureStorage
