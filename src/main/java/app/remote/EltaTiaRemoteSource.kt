package app.remote

import app.core.Result
import onekey.data.primitive.Mpbid
import onekey.tools.eltatia.data.event.EltaTiaEventsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** A hydraulic tool's events as the backend keeps them, all of them or those after an event index. */
class EltaTiaRemoteSource(private val api: Api) {

    suspend fun getAllEvents(mpbid: Mpbid): Result<EltaTiaEventsResponse> = api.events(mpbid.hexValue, null)

    suspend fun getEventsSince(mpbid: Mpbid, index: Int): Result<EltaTiaEventsResponse> = api.events(mpbid.hexValue, index)

    interface Api {
        /** The tool's events, those whose index is above [sinceIndex] where it is given. */
        @GET("mobile/iteminstances/events")
        suspend fun events(@Query("mpbid") mpbid: String, @Query("sinceIndex") sinceIndex: Int?): Result<EltaTiaEventsResponse>
    }
}
