/*
 * Declares Retrofit endpoints for cellular device settings, gateway scanned items and attaching
 * and claiming an item instance. Each call suspends and returns the app's Result wrapper. The
 * paths have no leading slash, so Retrofit resolves them under the base URL's path.
 */
package app.api

import onekey.data.AttachAndClaimRequest
import onekey.data.AttachAndClaimResponse
import onekey.data.CellularDeviceSettings
import onekey.data.CellularGateWayCheckIn
import onekey.data.CellularRefreshRateRequest

import app.core.Result

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body

interface DeviceApi {
    /**
     * Both query values are required non-null strings, so both are sent on every call. Settings
     * are read here with GET and written with POST on the same path.
     */
    @GET("digital-matter/devicesettings")
    suspend fun getDeviceSettings(
        @Query("serialNumber") serialNumber: String,
        @Query("mpbid") mpbid:String
    ): Result<CellularDeviceSettings>

    @GET("digital-matter/cellulargatewayscanneditems")
    suspend fun getCellularGatewayScannedItems(

        @Query("mpbid") mpbid:String,
    ): Result<CellularGateWayCheckIn>

    /**
     * The write takes a refresh-rate request body and reports back only a Boolean.
     */
    @POST("digital-matter/devicesettings")
    suspend fun updateDeviceSettings(
        @Body requestBody: CellularRefreshRateRequest
    ): Result<Boolean>

    @POST("mobile/iteminstances/attachandclaim")
    suspend fun attachAndClaim(
        @Body requestBody: AttachAndClaimRequest
    ): Result<AttachAndClaimResponse>
}
