/*
 * Declares one Retrofit POST that submits an event check-in to the marketing leaderboard and
 * returns no body.
 */
package app.api

import onekey.data.eventGame.EventCheckInRequest

import app.core.Result

import retrofit2.http.POST
import retrofit2.http.Body

interface LeaderboardApi {
    @POST("marketing/leaderboard")
    suspend fun submitEventCheckIn(
        @Body payload: EventCheckInRequest,
    ): Result<Unit>
}
