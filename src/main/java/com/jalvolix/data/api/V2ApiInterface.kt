package com.jalvolix.data.api

import app.api.WebServerApi

// AuthManager reaches the backend client under this name.
typealias V2ApiInterface = WebServerApi
