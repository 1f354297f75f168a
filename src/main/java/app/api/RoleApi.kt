/*
 * Fetches one role by id. The argument named personId fills the {roleId} path segment.
 */
package app.api

import onekey.data.role.RoleResponse

import app.core.Result

import retrofit2.http.GET
import retrofit2.http.Path

interface RoleApi {
    @GET("accounts/admin/roles/{roleId}")
    suspend fun getRole(@Path("roleId") personId: Long): Result<RoleResponse>
}
