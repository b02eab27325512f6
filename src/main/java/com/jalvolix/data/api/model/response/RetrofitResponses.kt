package com.jalvolix.data.api.model.response

import com.jalvolix.data.api.model.ApiResponse

// The Retrofit-style wrappers in app/auth name the backend's replies by these names.
typealias GetUserResponse = ApiResponse<UserDetailResponse>?
typealias LoginResponse = ApiResponse<UserDetailResponse>?
typealias RegisterResponse = ApiResponse<UserDetailResponse>?
