package com.jalvolix

import com.jalvolix.data.model.UserState
import core.CoreService
import storage.SecureStorage

/** Manager of a stored value type; App declares one for [UserState] and never reads it. */
class Manager<T>(app: App, storage: SecureStorage, coreService: CoreService, type: Class<T>)
