/*
 * Fetches the current account's permissions with a single GET that takes no parameters.
 */
package app.api

import onekey.data.permission.UserPermissionsResponse

import app.core.Result

import retrofit2.http.GET

interface UserPermissionsApi {
    @GET("accounts/permissions/me")
    suspend fun getUserPermissions(): Result<UserPermissionsResponse>
}
