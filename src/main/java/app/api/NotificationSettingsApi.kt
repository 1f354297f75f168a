/*
 * Reads and replaces the current account's notification settings on one path. GET reads them and
 * PUT writes them, and the write returns no settings body.
 */
package app.api

import onekey.data.NotificationSettingsRequest
import onekey.data.UserSettingsResponse

import app.core.Result

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Body

interface NotificationSettingsApi {

    @GET("/accounts/me/settings/notifications")
    suspend fun getNotificationSettings(): Result<UserSettingsResponse>

    @PUT("/accounts/me/settings/notifications")
    suspend fun updateNotificationSettings(
        @Body requestBody: NotificationSettingsRequest
    ): Result<Unit>
}
