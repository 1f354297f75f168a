/*
 * Declares Retrofit endpoints for tool security: locking or unlocking one item instance, and
 * reading or updating the account's ToolSecurity settings. The paths start with a slash, so they
 * resolve from the host root.
 */
package app.api

import onekey.data.ToolLockResponse
import onekey.data.primitive.ProductId
import onekey.data.securitysettings.SecuritySettingsRequest
import onekey.data.securitysettings.SecuritySettingsResponse

import app.core.Result

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Body
import retrofit2.http.Field

interface SecuritySettingsApi {

    /**
     * Sends applyLock as a form-encoded field in the PUT body, while the product and serial number
     * fill the path. Retrofit rejects a FormUrlEncoded method that has no Field, so applyLock must
     * stay.
     */
    @FormUrlEncoded
    @PUT("/items/{product_id}/instances/{serial_number_id}/toolsecurity/secure")
    suspend fun setToolLock(
        @Field("applyLock") locked: Boolean,
        @Path("product_id") productId: ProductId,
        @Path("serial_number_id") serialNumberId: Int,
    ): Result<ToolLockResponse>

    @GET("/accounts/me/settings/ToolSecurity")
    suspend fun getToolSecuritySettings(): Result<SecuritySettingsResponse>

    /**
     * The update posts the full settings request and returns the resulting settings.
     */
    @POST("/accounts/me/settings/ToolSecurity")
    suspend fun updateToolSecuritySettings(
        @Body securitySettingsRequest: SecuritySettingsRequest
    ): Result<SecuritySettingsResponse>

}
